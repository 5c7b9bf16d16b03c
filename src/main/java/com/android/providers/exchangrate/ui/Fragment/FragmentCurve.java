/*
 * Builds the exchange-rate curve screen: a tab strip tied to a view pager whose four pages are
 * FragmentCurveItem instances, one for each price type. Four buttons choose how many days the
 * curve spans. A click posts a CurveDaysEvent under the "curve_days" tag for the pages to read,
 * then restyles the buttons so only the chosen one is highlighted. initBinding creates the
 * adapter, which must exist before loadData fills it. The "curve_days" value is removed when the
 * fragment is destroyed.
 */
package com.android.providers.exchangrate.ui.Fragment;

import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;

import cn.valmevik.exchangrate.R;
import cn.valmevik.exchangrate.databinding.FrgCurveBinding;

import com.android.providers.exchangrate.ViewModel.CurrencyRateViewModel;
import com.android.providers.exchangrate.model.event.CurveDaysEvent;
import com.android.providers.exchangrate.ui.adapter.TabViewPageAdapter;
import com.android.providers.exchangrate.ui.base.AppBaseFragment;

import java.util.ArrayList;
import java.util.List;

import rabbit.mvvm.library.event.RxBusSticky;

public class FragmentCurve extends AppBaseFragment implements View.OnClickListener {
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();//fragment容器
    /**
     * Tab titles, kept in the same order as mFragmentList so that title i labels page i.
     */
    private List<String> mTtileList = new ArrayList<String>();
    TabViewPageAdapter mAdapter;

    FrgCurveBinding mBinding;

    public static FragmentCurve getInstance() {
        return new FragmentCurve();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_curve;
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void initBinding(ViewDataBinding viewDataBinding) {
        mBinding = (FrgCurveBinding) viewDataBinding;
        // Runs only after mBinding is assigned, because initView reads the pager and tab views
        // from it.
        initView();
    }

    public void initView() {
        // The adapter uses this fragment's child manager, so the tab fragments belong to this
        // fragment rather than to the activity.
        mAdapter = new TabViewPageAdapter(getChildFragmentManager());
        mBinding.frgCurveViewpager.setAdapter(mAdapter);
        mBinding.frgCurveTab.setupWithViewPager(mBinding.frgCurveViewpager);
        // Hands this fragment to the layout as its click handler; onClick tells the range buttons
        // apart by view id.
        mBinding.setClicklistener(this);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        readyloadData();
    }

    @Override
    protected void loadData() {

        // Each label is both the page argument and the key FragmentCurveItem switches on to pick a
        // price field, so it must match one of its case labels exactly. The titles below repeat
        // the same strings in the same order.
        mFragmentList.add(FragmentCurveItem.getInstance("汇入价"));
        mFragmentList.add(FragmentCurveItem.getInstance("钞入价"));
        mFragmentList.add(FragmentCurveItem.getInstance("汇/钞入价"));
        mFragmentList.add(FragmentCurveItem.getInstance("中间价"));
        mTtileList.add("汇入价");
        mTtileList.add("钞入价");
        mTtileList.add("汇/钞入价");
        mTtileList.add("中间价");
        // Needs mAdapter from initView; if loadData ran before initBinding, the adapter would
        // still be null here.
        mAdapter.addFragment(mFragmentList, mTtileList);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.frg_curve_7_days:
                // Posted before restyling; each page compares the new day count with its own and
                // redraws only when the two differ.
                RxBusSticky.getInstance().postSticky("curve_days", new CurveDaysEvent(7));
                resetButtons();
                mBinding.frgCurve7Days.setBackgroundResource(R.color.bg_color_131313);
                mBinding.frgCurve7Days.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorCommonYellow));
                break;
            case R.id.frg_curve_30_days:
                RxBusSticky.getInstance().postSticky("curve_days", new CurveDaysEvent(30));
                resetButtons();
                mBinding.frgCurve30Days.setBackgroundResource(R.color.bg_color_131313);
                mBinding.frgCurve30Days.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorCommonYellow));
                break;
            case R.id.frg_curve_90_days:
                RxBusSticky.getInstance().postSticky("curve_days", new CurveDaysEvent(90));
                resetButtons();
                mBinding.frgCurve90Days.setBackgroundResource(R.color.bg_color_131313);
                mBinding.frgCurve90Days.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorCommonYellow));
                break;
            case R.id.frg_curve_180_days:
                // The fourth button sends the value of CurrencyRateViewModel.size at click time
                // rather than a literal day count.
                RxBusSticky.getInstance().postSticky("curve_days", new CurveDaysEvent(CurrencyRateViewModel.size));
                resetButtons();
                mBinding.frgCurve180Days.setBackgroundResource(R.color.bg_color_131313);
                mBinding.frgCurve180Days.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorCommonYellow));
                break;
        }
    }

    /**
     * Returns all four buttons to the normal font colour and background, so each case only has to
     * highlight the button that was clicked.
     */
    private void resetButtons() {
        mBinding.frgCurve7Days.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorCommonFont));
        mBinding.frgCurve30Days.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorCommonFont));
        mBinding.frgCurve90Days.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorCommonFont));
        mBinding.frgCurve180Days.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorCommonFont));
        mBinding.frgCurve7Days.setBackgroundResource(R.color.bg_color_1C1C1C);
        mBinding.frgCurve30Days.setBackgroundResource(R.color.bg_color_1C1C1C);
        mBinding.frgCurve90Days.setBackgroundResource(R.color.bg_color_1C1C1C);
        mBinding.frgCurve180Days.setBackgroundResource(R.color.bg_color_1C1C1C);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the stored "curve_days" value along with this screen, so the last range picked
        // here is not passed on after the screen is gone.
        RxBusSticky.getInstance().removeStickyEvent("curve_days");

    }
}
