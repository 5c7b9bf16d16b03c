/*
 * Shows one currency's historical rates on two swipeable pages, a curve and a price comparison,
 * under two tab bars bound to the same ViewPager. The currency code is read from the sticky event
 * "currencyCode", so whoever opens this screen must post that event first. CurrencyRateViewModel
 * then loads data for that code. Its result or error is posted again as a sticky event under
 * "CurrencyRateBean" or "CurrencyRateBean_ERR"; the activity itself draws no rates. onDestroy
 * removes the result and error events.
 */
package com.android.providers.exchangrate.ui.activity;

import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.valmevik.exchangrate.R;
import cn.valmevik.exchangrate.databinding.ActHistoricalExchangerateBinding;

import com.android.providers.exchangrate.ViewModel.CurrencyRateViewModel;
import com.android.providers.exchangrate.model.bean.BankRateBean;
import com.android.providers.exchangrate.model.bean.CurrencyRateBean;
import com.android.providers.exchangrate.model.event.BaseErrEvent;
import com.android.providers.exchangrate.ui.Fragment.FragmentCurve;
import com.android.providers.exchangrate.ui.Fragment.FragmentPrice;
import com.android.providers.exchangrate.ui.adapter.TabViewPageAdapter;
import com.android.providers.exchangrate.ui.base.AppBaseActivity;

import java.util.ArrayList;
import java.util.List;

import rabbit.mvvm.library.base.BaseView;
import rabbit.mvvm.library.event.RxBusSticky;

public class HistoricalExchangeRateActivity extends AppBaseActivity<CurrencyRateViewModel> implements BaseView<CurrencyRateBean>, View.OnClickListener {

    ActHistoricalExchangerateBinding mBinding;
    /**
     * Starts empty and is set in initViewModel from the sticky BankRateBean.DataBean.
     */
    private String currencyCode = "";
    private TabViewPageAdapter mAdapter;
    /**
     * Fragments and titles are matched by index: title i labels fragment i.
     */
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    /**
     * Kept the same length as mFragmentList; both lists go to the adapter together.
     */
    private List<String> mTtileList = new ArrayList<String>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_historical_exchangerate;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActHistoricalExchangerateBinding) binding;
        changeStatusBarColor(R.color.colorPrimary);

        mAdapter = new TabViewPageAdapter(getSupportFragmentManager());
        mBinding.actHistoricalViewPager.setAdapter(mAdapter);
        // The standard TabLayout is bound here and the SmartTabLayout further down, so both tab
        // bars follow the same pager.
        mBinding.actHistoricalHeadTablayout.setupWithViewPager(mBinding.actHistoricalViewPager);

        mBinding.headLeftBt.setOnClickListener(this);

        //缓存页面个数
        mBinding.actHistoricalViewPager.setOffscreenPageLimit(1);

        // Index 0 is the curve page, labelled by the first title; index 1 is the price page,
        // labelled by the second.
        mFragmentList.add(FragmentCurve.getInstance());
        mFragmentList.add(FragmentPrice.getInstance());
        mTtileList.add("曲线");
        mTtileList.add("比价");

        mAdapter.addFragment(mFragmentList, mTtileList);

        mBinding.actHistoricalHeadSmarttablayout.setViewPager(mBinding.actHistoricalViewPager);

    }

    @Override
    protected void initViewModel() {
        // Reads the code from a BankRateBean.DataBean stored under "currencyCode"; the activity
        // depends on that event being present.
        currencyCode = RxBusSticky.getInstance().getStickyEvent(
                "currencyCode", BankRateBean.DataBean.class).getCurrency_code();
        mBaseViewModel = new CurrencyRateViewModel();
        mBaseViewModel.attachView(this);
        // The view is attached before loadData, so the load reports back through onSuccess or
        // onFailure on this activity.
        mBaseViewModel.loadData(currencyCode, "180");
    }

    @Override
    public void onStartLoadData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_left_bt:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(CurrencyRateBean data) {
        // The loaded bean is only republished for other readers; nothing on this screen is updated
        // here.
        RxBusSticky.getInstance().postSticky("CurrencyRateBean", data);
    }

    @Override
    public void onFailure(String msg) {
        BaseErrEvent baseErrEvent = new BaseErrEvent();
        // Status -1 marks the posted event as a failure and carries the message with it.
        baseErrEvent.setStatus(-1);
        baseErrEvent.setMsg(msg);
        RxBusSticky.getInstance().postSticky("CurrencyRateBean_ERR", baseErrEvent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sticky events outlive the activity. Clearing them keeps the next screen from seeing this
        // currency's code, data or error; the code stays for a screen recreated after a
        // configuration change.
        if (isFinishing()) {
            RxBusSticky.getInstance().removeStickyEvent("currencyCode");
        }
        RxBusSticky.getInstance().removeStickyEvent("CurrencyRateBean");
        RxBusSticky.getInstance().removeStickyEvent("CurrencyRateBean_ERR");
    }
}
