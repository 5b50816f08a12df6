/*
 * Pages a list of fragments in a ViewPager with FragmentStatePagerAdapter, and gives each tab the
 * title at the same position. A null fragment list is treated as empty.
 */
package com.baijiayun.sihaigongkao.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class CourseInfoAdapter extends FragmentStatePagerAdapter {
    protected List<Fragment> mFragmentList;
    private List<String> titles;

    public CourseInfoAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragmentList = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(final int i) {
        // With a null list, getCount returns 0, so the pager does not normally ask for items.
        return isEmpty() ? null : mFragmentList.get(i);
    }

    @Override
    public int getCount() {
        return isEmpty() ? 0 : mFragmentList.size();
    }

    public boolean isEmpty() {
        return mFragmentList == null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by page position, so the titles list must have at least as many
        // entries as there are fragments.
        return titles.get(position);
    }
}
