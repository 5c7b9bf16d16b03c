/*
 * Draws one page of the curve: the series of a single price field, chosen by the "CURVE_TYPE"
 * argument, over the first curve_days entries of the rate list. initViewModel reads the currency
 * for the title and subscribes to the day count and to the rate list. Either update goes through
 * addData, which checks the first entry's field before addDataPrice slices, filters, scales and
 * hands the points to the chart view. countMax_Min writes MaxPoint and MinPoint, which upView and
 * getCoordinate then read, so it must run before both. Failures posted under
 * "CurrencyRateBean_ERR" replace the loading tip with their message.
 */
package com.android.providers.exchangrate.ui.Fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.valmevik.exchangrate.R;
import cn.valmevik.exchangrate.databinding.FrgCurveItemBinding;

import com.android.providers.exchangrate.model.bean.BankRateBean;
import com.android.providers.exchangrate.model.bean.CurrencyRateBean;
import com.android.providers.exchangrate.model.event.BaseErrEvent;
import com.android.providers.exchangrate.model.event.CurveDaysEvent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rabbit.mvvm.library.base.fragment.BaseFragment;
import rabbit.mvvm.library.event.RxBusSticky;
import rabbit.mvvm.library.utils.LogUtils;

public class FragmentCurveItem extends BaseFragment {
    FrgCurveItemBinding mBinding;
    /**
     * Highest and lowest parsed price of the current range. countMax_Min sets them, and upView and
     * getCoordinate share them.
     */
    private float MaxPoint = 0;
    private float MinPoint = 0;
    private TextView tv_curve_name;
    private TextView mTv_1;
    private TextView mTv_2;
    private TextView mTv_3;
    private TextView mTv_4;
    private TextView mTv_5;
    private final String TAG = "FragmentCurveItem";
    BankRateBean.DataBean dataBean;
    /**
     * Number of entries to plot; stays at 7 until a different "curve_days" value arrives.
     */
    private int curve_days = 7;
    private CurrencyRateBean mCurrencyRateBean;
    /**
     * Rate entries copied from the latest CurrencyRateBean; addDataPrice takes its range from the
     * front of this list.
     */
    private List<CurrencyRateBean.DataBean> listDataBean = new ArrayList<>();


    public static FragmentCurveItem getInstance(String type) {
        FragmentCurveItem fragment = new FragmentCurveItem();
        Bundle bundle = new Bundle();
        // Stored with putSerializable and read back with getString in addData; this works because
        // the value is a String.
        bundle.putSerializable("CURVE_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_curve_item;
    }

    @Override
    protected void initViewModel() {
        // initBinding reads this for the title, so this method has to run before it.
        dataBean = RxBusSticky.getInstance().getStickyEvent("currencyCode", BankRateBean.DataBean.class);
        RxBusSticky.getInstance().toObservableSticky("curve_days", CurveDaysEvent.class, new RxBusSticky.RxBusTagResult<CurveDaysEvent>() {
            @Override
            public void onRxBusResult(CurveDaysEvent stickyEvent) {
                // An unchanged day count is ignored. While hasFetchData is false the new count is
                // only stored, and the next addData call uses it.
                if (stickyEvent != null&&curve_days != stickyEvent.getCurve_day()) {
                        curve_days = stickyEvent.getCurve_day();
                        if(hasFetchData)
                        addData(curve_days);

                }
            }
        });
        RxBusSticky.getInstance().toObservableSticky("CurrencyRateBean", CurrencyRateBean.class, new RxBusSticky.RxBusTagResult<CurrencyRateBean>() {
            @Override
            public void onRxBusResult(CurrencyRateBean stickyEvent) {
                // Empty lists are ignored, so the last drawn data stays. The copy is drawn at once
                // only if the page is visible; a hidden page keeps it until its next addData call.
                if (stickyEvent != null && stickyEvent.getData().size() > 0) {
                    listDataBean.clear();
                    listDataBean.addAll(stickyEvent.getData());
                    if (isFragmentVisible)
                        addData(curve_days);
                }
            }
        });

    }

    @Override
    protected void initBinding(ViewDataBinding viewDataBinding) {
        mBinding = (FrgCurveItemBinding) viewDataBinding;
        tv_curve_name = mFragmentView.findViewById(R.id.tv_curve_name);
        mTv_1 = mFragmentView.findViewById(R.id.tv_1);
        mTv_2 = mFragmentView.findViewById(R.id.tv_2);
        mTv_3 = mFragmentView.findViewById(R.id.tv_3);
        mTv_4 = mFragmentView.findViewById(R.id.tv_4);
        mTv_5 = mFragmentView.findViewById(R.id.tv_5);
        tv_curve_name.setText(dataBean.getCurrency() + "  " + dataBean.getCurrency_code());
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        readyloadData();
    }

    @Override
    protected void loadData() {
        // An error shows its message and hides the loading tip; a later successful addData hides
        // the tips layout again.
        RxBusSticky.getInstance().toObservableSticky("CurrencyRateBean_ERR", BaseErrEvent.class, new RxBusSticky.RxBusTagResult<BaseErrEvent>() {
            @Override
            public void onRxBusResult(BaseErrEvent stickyEvent) {
                if (stickyEvent != null) {
                    mBinding.tipsLoading.setVisibility(View.GONE);
                    mBinding.tipsErrMsg.setVisibility(View.VISIBLE);
                    mBinding.tipsErrMsg.setText(stickyEvent.getMsg());
                }
            }
        });
        // Does nothing while no rate list has arrived; the list subscription draws once data comes
        // and the page is visible.
        addData(curve_days);

    }

    private void addData(Integer days) {
        // An empty list leaves the page as it is. Only the first entry's field is checked here;
        // later entries with a missing value are dropped by addDataPrice's filter.
        if (listDataBean.size() > 0) {
            mBinding.frgCurveItemTipsLayout.setVisibility(View.GONE);
            String type = getArguments().getString("CURVE_TYPE");
            switch (type) {
                case "汇入价":
                    if (checkDataNull(listDataBean.get(0).getBuy_price1())) {
                        addDataPrice(days, type);
                    }
                    break;
                case "钞入价":
                    if (checkDataNull(listDataBean.get(0).getBuy_price2())) {
                        addDataPrice(days, type);
                    }
                    break;
                case "汇/钞入价":
                    if (checkDataNull(listDataBean.get(0).getSell_price())) {
                        addDataPrice(days, type);
                    }
                    break;
                case "中间价":
                    if (checkDataNull(listDataBean.get(0).getCen_price())) {
                        addDataPrice(days, type);
                    }
                    break;
                // An unknown type is checked against buy_price1, the same field addDataPrice's
                // filter falls back to for it.
                default:
                    if (checkDataNull(listDataBean.get(0).getBuy_price1())) {
                        addDataPrice(days, type);
                    }
                    break;
            }

        }
    }

    private void addDataPrice(Integer days, String type) {
        ArrayList<CurrencyRateBean.DataBean> currencyRateData = new ArrayList();
        // days must not exceed listDataBean.size(), or subList throws IndexOutOfBoundsException;
        // for example, 90 days needs at least 90 entries.
        currencyRateData.addAll(listDataBean.subList(0, days));
        // Entries whose chosen price is missing or not a number are left out of the range; addData
        // has checked the newest one, so at least that entry stays.
        for (int i = currencyRateData.size() - 1; i >= 0; i--) {
            CurrencyRateBean.DataBean d = currencyRateData.get(i);
            try {
                Float.parseFloat(type.equals("钞入价") ? d.getBuy_price2() : type.equals("汇/钞入价") ? d.getSell_price()
                        : type.equals("中间价") ? d.getCen_price() : d.getBuy_price1());
            } catch (Exception e) {
                currencyRateData.remove(i);
            }
        }
        countMax_Min(currencyRateData, type);
        // Copied before plotting, and the range passed to the chart is maxPoint - minPoint.
        float maxPoint = MaxPoint;
        float minPoint = MinPoint;
        upView(currencyRateData);
        ArrayList<Float> pointDatas = new ArrayList<>();
        // newest entry is first, so walk backwards to plot oldest to newest
        for (int i = currencyRateData.size() - 1; i >= 0; i--) {
            // Example: prices 6.50, 6.60 and 6.45 at indexes 0 to 2 give MinPoint 6.45 and
            // MaxPoint 6.60. The points are added as 0 (index 2), 0.15 (index 1) and 0.05 (index
            // 0) against a range of 0.15.
            Float point = Float.valueOf(0);
            switch (type) {
                case "汇入价":
                    point = Float.parseFloat(currencyRateData.get(i).getBuy_price1());
                    break;
                case "钞入价":
                    point = Float.parseFloat(currencyRateData.get(i).getBuy_price2());
                    break;
                case "汇/钞入价":
                    point = Float.parseFloat(currencyRateData.get(i).getSell_price());
                    break;
                case "中间价":
                    point = Float.parseFloat(currencyRateData.get(i).getCen_price());
                    break;
            }
            pointDatas.add(getCoordinate(point));
        }
        mBinding.frgCurveItemChartview.setPointDatas(pointDatas, maxPoint - minPoint);
    }

    private Boolean checkDataNull(String price) {
        // Only null and the "--" placeholder count as missing; any other text passes this check
        // and is parsed later in addDataPrice.
        if (price == null || price.equals("--")) {
            mBinding.tipsLoading.setVisibility(View.GONE);
            mBinding.frgCurveItemTipsLayout.setVisibility(View.VISIBLE);
            mBinding.tipsErrMsg.setVisibility(View.VISIBLE);
            mBinding.tipsErrMsg.setText("暂无数据");
            // false tells addData not to draw, so the chart keeps whatever it showed before.
            return false;
        }
        return true;
    }

    private void upView(List<CurrencyRateBean.DataBean> dataBeans) {
        // Always four decimals; for example, 6.6 is shown as 6.6000.
        DecimalFormat df = new DecimalFormat("#0.0000");
        mTv_4.setText("最高值:" + df.format(MaxPoint));
        mTv_5.setText("最低值:" + df.format(MinPoint));
        // The left label shows the last entry, the middle one shows index size/2 (index 3 of 7),
        // and the right one shows index 0. With a single entry, all three show the same date.
        mTv_1.setText(dataBeans.get(dataBeans.size() - 1).getDate() + "");
        mTv_2.setText(dataBeans.get(dataBeans.size() / 2).getDate() + "");
        mTv_3.setText(dataBeans.get(0).getDate() + "");

    }

    private Float getCoordinate(Float value) {
        // Shifts a price so the lowest value of the range sits at 0; MinPoint must already hold
        // this range's minimum.
        return value - MinPoint;
    }

    private void countMax_Min(List<CurrencyRateBean.DataBean> listData, final String type) {
        List<CurrencyRateBean.DataBean> sortListDataBean = new ArrayList<>();
        sortListDataBean.addAll(listData);
        // sort descending by the selected price
        Collections.sort(sortListDataBean, new Comparator<CurrencyRateBean.DataBean>() {
            @Override
            public int compare(CurrencyRateBean.DataBean o1, CurrencyRateBean.DataBean o2) {
                // The entries reaching this comparator come from addDataPrice's filter, so their
                // field parses as a number; the catch returns -1 if parsing fails anyway.
                try {
                    Float price1 = Float.valueOf(0), price2 = Float.valueOf(0);
                    switch (type) {
                        case "汇入价":
                            price1 = Float.parseFloat(o1.getBuy_price1());
                            price2 = Float.parseFloat(o2.getBuy_price1());
                            break;
                        case "钞入价":
                            price1 = Float.parseFloat(o1.getBuy_price2());
                            price2 = Float.parseFloat(o2.getBuy_price2());
                            break;
                        case "汇/钞入价":
                            price1 = Float.parseFloat(o1.getSell_price());
                            price2 = Float.parseFloat(o2.getSell_price());
                            break;
                        case "中间价":
                            price1 = Float.parseFloat(o1.getCen_price());
                            price2 = Float.parseFloat(o2.getCen_price());
                            break;
                    }
                    // Comparing price2 against price1 puts larger prices first, so index 0 holds
                    // the maximum and the last index holds the minimum read below.
                    return price2.compareTo(price1);
                } catch (Exception e) {
                    return -1;
                }
            }
        });
        LogUtils.dd(TAG, "sortListDataBean:" + sortListDataBean.size());
        // This parses the chosen field again without a guard; addDataPrice passes only entries
        // whose field is a number.
        switch (type) {
            case "汇入价":
                MaxPoint = Float.parseFloat(sortListDataBean.get(0).getBuy_price1());
                MinPoint = Float.parseFloat(sortListDataBean.get(sortListDataBean.size() - 1).getBuy_price1());
                break;
            case "钞入价":
                MaxPoint = Float.parseFloat(sortListDataBean.get(0).getBuy_price2());
                MinPoint = Float.parseFloat(sortListDataBean.get(sortListDataBean.size() - 1).getBuy_price2());
                break;
            case "汇/钞入价":
                MaxPoint = Float.parseFloat(sortListDataBean.get(0).getSell_price());
                MinPoint = Float.parseFloat(sortListDataBean.get(sortListDataBean.size() - 1).getSell_price());
                break;
            case "中间价":
                MaxPoint = Float.parseFloat(sortListDataBean.get(0).getCen_price());
                MinPoint = Float.parseFloat(sortListDataBean.get(sortListDataBean.size() - 1).getCen_price());
                break;
        }

        LogUtils.dd(TAG, "最大:" + MaxPoint + "  最小:" + MinPoint + "　相差：" + (MaxPoint - MinPoint));
    }


}
