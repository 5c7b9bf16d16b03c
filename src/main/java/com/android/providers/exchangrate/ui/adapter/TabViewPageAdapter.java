package com.android.providers.exchangrate.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class TabViewPageAdapter extends FragmentPagerAdapter {


    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mTtileList = new ArrayList<>();
    public TabViewPageAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Pages and titles are paired by index, and both lists are fully replaced on each call.
     */
    public void addFragment(List<Fragment> list,List<String> ttileList){
        mFragmentList.clear();
        mFragmentList.addAll(list);
        mTtileList.clear();
        mTtileList.addAll(ttileList);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int i) {
        return mFragmentList.get(i);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // This is the fallback title when the title list is shorter than the fragment list.
        String title = "分类";
        try {
            title = mTtileList.get(position);
            Log.d("CharSequence", "title:" + title);
        } catch (Exception e) {
            Log.d("CharSequence", "title:err" + e.getMessage());
        }

        return title;
    }

}
