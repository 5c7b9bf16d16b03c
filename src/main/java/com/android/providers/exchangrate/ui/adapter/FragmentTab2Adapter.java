package com.android.providers.exchangrate.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.android.providers.exchangrate.model.bean.NewCagetoryBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentTab2Adapter extends FragmentPagerAdapter {


    private List<Fragment> mFragmentList = new ArrayList<>();
    private Map<Fragment, Long> mIds = new HashMap<>();
    private List<NewCagetoryBean> mNewCagetoryBeanList = new ArrayList<>();
    public FragmentTab2Adapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The two lists are paired by index: page i gets its title from categories entry i. Both are
     * fully replaced on each call.
     */
    public void addFragment(List<Fragment> fragments, List<NewCagetoryBean> categories){
        mFragmentList.clear();
        mFragmentList.addAll(fragments);
        // A fragment keeps the id it first got; a new one gets the next id, so the first list's
        // ids are its positions.
        for (Fragment fragment : fragments) {
            if (!mIds.containsKey(fragment)) mIds.put(fragment, (long) mIds.size());
        }
        mNewCagetoryBeanList.clear();
        mNewCagetoryBeanList.addAll(categories);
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
        // This is the fallback title when the category list is shorter than the fragment list or
        // the lookup throws.
        String title = "分类";
        try {
            // A bean with a null name gives a null title rather than the fallback.
            title = mNewCagetoryBeanList.get(position).getName();
            Log.d("CharSequence", "title:" + title);
        } catch (Exception e) {
            Log.d("CharSequence", "title:err" + e.getMessage());
        }

        return title;
    }

}
