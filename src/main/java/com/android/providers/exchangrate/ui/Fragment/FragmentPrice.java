/*
 * Hosts a tab strip and pager of FragmentPriceItem pages, one per price type. The adapter is
 * attached when the layout binds, and the four pages with their titles are only added when
 * loadData runs.
 */
package com.android.providers.exchangrate.ui.Fragment;

import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;

import cn.valmevik.exchangrate.R;
import cn.valmevik.exchangrate.databinding.FrgPriceBinding;

import com.android.providers.exchangrate.ui.adapter.TabViewPageAdapter;
import com.android.providers.exchangrate.ui.base.AppBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentPrice extends AppBaseFragment{

    FrgPriceBinding mBinding;
    TabViewPageAdapter mAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mTtileList = new ArrayList<>();

    //construction
    public FragmentPrice() {
    }

    public static FragmentPrice getInstance() {
        return new FragmentPrice();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_price;
    }

    @Override
    protected void initBinding(ViewDataBinding viewDataBinding) {
        mBinding = (FrgPriceBinding)viewDataBinding;
        initView();
    }

    @Override
    protected void initViewModel() {

    }

    public void initView(){
        // The pager adapter uses this fragment's child manager, so the pages belong to this
        // fragment.
        mAdapter = new TabViewPageAdapter(getChildFragmentManager());
        mBinding.frgPriceViewpager.setAdapter(mAdapter);
        mBinding.frgPriceTab.setupWithViewPager(mBinding.frgPriceViewpager);
    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        readyloadData();
    }

    /**
     * The fragments and titles are paired by index, so both lists must keep the same order. Each
     * title string is also the key that FragmentPriceItem.loadData switches on. The lists are
     * fields that are never cleared here, so every call appends four more entries.
     */
    @Override
    protected void loadData() {
        mFragmentList.add(FragmentPriceItem.getInstance("汇入价"));
        mFragmentList.add(FragmentPriceItem.getInstance("钞入价"));
        mFragmentList.add(FragmentPriceItem.getInstance("汇/钞入价"));
        mFragmentList.add(FragmentPriceItem.getInstance("中间价"));
        mTtileList.add("汇入价");
        mTtileList.add("钞入价");
        mTtileList.add("汇/钞入价");
        mTtileList.add("中间价");
        mAdapter.addFragment(mFragmentList, mTtileList);
    }



}
