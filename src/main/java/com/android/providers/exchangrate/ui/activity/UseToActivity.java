/*
 * Hosts a tabbed ViewPager of seven FragmentNewList pages under a header with a back button and a
 * title. All setup happens in initBinding; initViewModel has nothing to do. Fragments and tab
 * titles are kept in two parallel lists and handed to the adapter together, so the n-th title
 * labels the n-th fragment.
 */
package com.android.providers.exchangrate.ui.activity;

import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import cn.valmevik.exchangrate.R;
import cn.valmevik.exchangrate.databinding.ActUsetoBinding;

import com.android.providers.exchangrate.ui.Fragment.FragmentNewList;
import com.android.providers.exchangrate.ui.adapter.TabViewPageAdapter;
import com.android.providers.exchangrate.ui.base.AppBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class UseToActivity extends AppBaseActivity {
    private TabViewPageAdapter mAdapter;
    /**
     * Parallel to mTtileList: both end up holding seven entries in matching order.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mTtileList = new ArrayList<>();
    ActUsetoBinding mBinding;

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActUsetoBinding) binding;
        TextView mHead_left_bt = (TextView) findViewById(R.id.head_left_bt);
        TextView mHead_title = (TextView) findViewById(R.id.head_title);
        mHead_left_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mHead_title.setText("汇率曲线");
        mHead_title.setTextColor(getResources().getColor(R.color.colorCommonYellow));

        mAdapter = new TabViewPageAdapter(getSupportFragmentManager());
        mBinding.actUsetoViewpager.setAdapter(mAdapter);
        // Done after the adapter is attached, so the tab layout builds its tabs from that adapter.
        mBinding.actUsetoTablayout.setupWithViewPager(mBinding.actUsetoViewpager);

        // Keeps one page on each side of the visible one alive; the other pages are released when
        // off screen.
        mBinding.actUsetoViewpager.setOffscreenPageLimit(1);

        // Every page is created with the same "yw" argument, so in this code only the tab titles
        // set below tell the seven pages apart.
        mFragmentList.add(FragmentNewList.getInstance("yw"));
        mFragmentList.add(FragmentNewList.getInstance("yw"));
        mFragmentList.add(FragmentNewList.getInstance("yw"));
        mFragmentList.add(FragmentNewList.getInstance("yw"));
        mFragmentList.add(FragmentNewList.getInstance("yw"));
        mFragmentList.add(FragmentNewList.getInstance("yw"));
        mFragmentList.add(FragmentNewList.getInstance("yw"));
        mTtileList.add("7天");
        mTtileList.add("1月");
        mTtileList.add("3月");
        mTtileList.add("6月");
        mTtileList.add("1年");
        mTtileList.add("3年");
        mTtileList.add("5年");
        // Both lists are passed in one call after the pager is bound, so the tabs and pages come
        // from a single update.
        mAdapter.addFragment(mFragmentList, mTtileList);

    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_useto;
    }
}
