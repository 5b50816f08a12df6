package com.baijiayun.sihaigongkao.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments; getItem hands back the caller's own instances. Pages are
 * told when they become visible through setUserVisibleHint, which the lazy fragments rely on.
 */
public class PFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public PFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
