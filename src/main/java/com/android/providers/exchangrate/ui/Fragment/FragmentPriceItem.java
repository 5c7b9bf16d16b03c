/*
 * Shows one currency's rate history for a single price type. The currency arrives as the sticky
 * "currencyCode" event, and the price type arrives through the arguments. loadData maps the price
 * type to a field name and asks the view model for that series. onSuccess works out the highest
 * and lowest valid price and writes both onto every row before handing the rows to the adapter.
 */
package com.android.providers.exchangrate.ui.Fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import cn.valmevik.exchangrate.R;
import cn.valmevik.exchangrate.databinding.FrgPriceItemBinding;

import com.android.providers.exchangrate.ViewModel.CurrencyOneViewModel;
import com.android.providers.exchangrate.model.bean.BankRateBean;
import com.android.providers.exchangrate.model.bean.CurrencyOneBean;
import com.android.providers.exchangrate.ui.base.AppBaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rabbit.mvvm.library.base.BaseView;
import rabbit.mvvm.library.event.RxBusSticky;
import rabbit.mvvm.library.widget.recyclerview.CommonAdapter;

public class FragmentPriceItem extends AppBaseFragment<CurrencyOneViewModel> implements BaseView<List<CurrencyOneBean.DataBean>> {

    FrgPriceItemBinding mBinding;
    BankRateBean.DataBean dataBean;
    CommonAdapter<CurrencyOneBean.DataBean> commonAdapter;
    private final String TAG = "FragmentPriceItem";
    /**
     * Results of the most recent countMax_Min run, copied into each row as strings.
     */
    private Float MaxPoint = 0f;
    private Float MinPoint = 0f;
    /**
     * Default that initViewModel overwrites with the "PRICE_TYPE" argument.
     */
    String priceType = "汇入价";

    public FragmentPriceItem() {
    }

    /**
     * Stores the price type under "PRICE_TYPE", which is the key initViewModel reads back.
     */
    public static FragmentPriceItem getInstance(String priceType) {
        FragmentPriceItem fragmentPriceItem = new FragmentPriceItem();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PRICE_TYPE", priceType);
        fragmentPriceItem.setArguments(bundle);
        return fragmentPriceItem;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_price_item;
    }

    @Override
    protected void initBinding(ViewDataBinding viewDataBinding) {
        mBinding = (FrgPriceItemBinding) viewDataBinding;

        TextView title = (TextView) mFragmentView.findViewById(R.id.tv_price);
        // Needs dataBean to be set already by initViewModel, because the header reads its currency
        // name and code.
        title.setText(dataBean.getCurrency() + "  " + dataBean.getCurrency_code());

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.frgPriceItemRecyclerview.setLayoutManager(mLayoutManager);
        commonAdapter = new CommonAdapter<>(getActivity(), R.layout.frg_price_item_adapter_item, 3);
        mBinding.frgPriceItemRecyclerview.setAdapter(commonAdapter);

    }

    @Override
    protected void initViewModel() {
        priceType = getArguments().getString("PRICE_TYPE");
        // Reads the currently selected currency from the sticky bus rather than from the
        // arguments.
        dataBean = RxBusSticky.getInstance().getStickyEvent("currencyCode", BankRateBean.DataBean.class);
        mBaseViewModel = new CurrencyOneViewModel();
        mBaseViewModel.attachView(this);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        readyloadData();
    }

    @Override
    protected void loadData() {
        // Price types that match no case keep the buy_price1 default.
        String field = "buy_price1";
        switch (priceType) {
            case "汇入价":
                field = "buy_price1";
                break;
            case "钞入价":
                field = "buy_price2";
                break;
            case "汇/钞入价":
                field = "sell_price";
                break;
            case "中间价":
                field = "cen_price";
                break;
        }

        mBaseViewModel.loadData(dataBean.getCurrency_code(), field);
    }

    @Override
    public void onStartLoadData() {

    }

    @Override
    public void onSuccess(List<CurrencyOneBean.DataBean> dataBeanList) {
        mBinding.frgPriceItemTipsLayout.setVisibility(View.GONE);
        // Works on a copy, so the rows are stamped without changing the caller's list.
        List<CurrencyOneBean.DataBean> dataList = new ArrayList<>();
        dataList.addAll(dataBeanList);

        countMax_Min(dataList,priceType);

        for (int i=0; i<dataList.size(); i++) {
            // Every row gets the same pair of values. For prices "6.5", "--", "6.9" and "6.7",
            // each row receives max "6.9" and min "6.5". If no row has a price, each row gets
            // "0.0" for both.
            dataList.get(i).setMax_price(""+MaxPoint);
            dataList.get(i).setMin_price(""+MinPoint);
        }

        commonAdapter.addData(dataList);
    }

    @Override
    public void onFailure(String errMessage) {
        mBinding.tipsLoading.setVisibility(View.GONE);
        mBinding.tipsErrMsg.setVisibility(View.VISIBLE);
        mBinding.tipsErrMsg.setText(errMessage);
    }

    /**
     * Rows whose price is "--" are left out, the rest are sorted in descending order by parsed
     * value, and the first and last entries give the max and the min. The priceType parameter does
     * not affect the result.
     */
    private void countMax_Min(List<CurrencyOneBean.DataBean> dataBeanList, String priceType) {
        List<CurrencyOneBean.DataBean> dataList = new ArrayList<>();
        //排除price为"--"，即价格不存在的项
        for (int i=0; i<dataBeanList.size(); i++) {
            if(!dataBeanList.get(i).getPrice().equals("--")) {
                dataList.add(dataBeanList.get(i));
            }
        }

        Collections.sort(dataList, new Comparator<CurrencyOneBean.DataBean>() {
            @Override
            public int compare(CurrencyOneBean.DataBean t1, CurrencyOneBean.DataBean t2) {
                try {
                    return Float.compare(Float.parseFloat(t2.getPrice()), Float.parseFloat(t1.getPrice())); //降序排列
                }catch (Exception e) {
                    // When a price fails to parse, the pair counts as t1 first, so where that row
                    // ends up depends on the order it is compared in.
                    return -1;
                }
            }
        });
        if(dataList.size() > 0) {
            MaxPoint = Float.parseFloat(dataList.get(0).getPrice());
            MinPoint = Float.parseFloat(dataList.get(dataList.size()-1).getPrice());
        } else {
            // An empty or all-"--" list gives 0 for both bounds.
            MaxPoint = 0f;
            MinPoint = 0f;
        }
    }
}
