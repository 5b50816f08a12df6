package com.bralabex.wheateandtest.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The main screen's tabs (home, courses, me, community), one fragment each.
 */
public class MainTabAdapter extends PFragmentAdapter {

    public MainTabAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
