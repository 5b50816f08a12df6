/*
 * Serves a fixed list of fragments as ViewPager pages, with titles from a parallel list. A null
 * fragment list gives zero pages, while titles must hold one entry per page index.
 */
package com.baijiayun.sihaigongkao.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class GradingRecordsPageAdapter extends FragmentPagerAdapter {
    List<Fragment> fragmentList;
    List<String> titles;
    public GradingRecordsPageAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        return fragmentList == null ? null : fragmentList.get(i);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
