package com.android.providers.exchangrate.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabViewPageAdapter extends FragmentPagerAdapter {


    private List<Fragment> mFragmentList = new ArrayList<>();
    private Map<Fragment, Long> mIds = new HashMap<>();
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
        // A fragment keeps the id it first got; a new one gets the next id, so the first list's
        // ids are its positions.
        for (Fragment fragment : list) {
            if (!mIds.containsKey(fragment)) mIds.put(fragment, (long) mIds.size());
        }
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

    /**
     * A page is known by its fragment's id, not its position, so pages replaced by addFragment
     * are shown instead of the ones cached at their positions.
     */
    @Override
    public long getItemId(int position) {
        return mIds.get(mFragmentList.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int position = mFragmentList.indexOf(object);
        return position < 0 ? POSITION_NONE : position;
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
