/*
 * Hosts a tabbed ViewPager of either materials or questions for an essay paper, chosen by the
 * "flag" argument. A flag of 0 builds ExpoundingMaterialFragment pages from the "material_data"
 * list; any other value builds ExpoundingQuestionFragment pages from "ques_data". Each page gets
 * its own item plus the shared "type". Tab titles come from each item's title and are held with
 * the page list by the inner adapter. The public methods let a host find the page in view and push
 * the user's answer into it when it is a question page.
 */
package com.baijiayun.sihaigongkao.fragment.expounding;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.ExpoundingMaterialData;
import com.baijiayun.sihaigongkao.bean.ExpoundingQuesData;
import com.flyco.tablayout.SlidingTabLayout;
import com.bralabex.wheateandtest.bease.BaseFragment;

import java.util.ArrayList;

public class ExpoundingFragment extends BaseFragment {
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private MyAdapter mAdapter;

    /**
     * 0.显示材料
     * 其他.显示题目
     */
    private int flag;

    private int type;
    private ArrayList<ExpoundingQuesData> ques_data;
    private ArrayList<ExpoundingMaterialData> material_data;


    /**
     * Writes into the caller's Bundle, which must already hold the Parcelable list that matches
     * the flag ("material_data" for 0, otherwise "ques_data").
     */
    public static Fragment getInstance(Bundle bundle, int flag, int type) {
        Fragment fragment = new ExpoundingFragment();
        bundle.putInt("flag", flag);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_expounding);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        tabLayout = (SlidingTabLayout) getViewById(R.id.tabLayout);
        viewPager = (ViewPager) getViewById(R.id.viewPager);
        Bundle arguments = getArguments();
        // getArguments must be non-null here, so this fragment has to be created through
        // getInstance.
        flag = arguments.getInt("flag");
        type = arguments.getInt("type");
        if (flag == 0) {//材料
            material_data = arguments.getParcelableArrayList("material_data");
            initMaterialData();
        } else {//题目
            ques_data = arguments.getParcelableArrayList("ques_data");
            initQuestionData();
        }
    }

    private void initQuestionData() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        // One page and one tab title per question, each page getting only its own item.
        for (ExpoundingQuesData item : ques_data) {
            titles.add(item.getQues_title());
            Bundle bundle = new Bundle();
            bundle.putParcelable("ques_data", item);
            fragments.add(ExpoundingQuestionFragment.getInstance(bundle, type));
        }
        mAdapter = new MyAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(mAdapter);
        tabLayout.setViewPager(viewPager);
        // Keeps every question page alive while swiping, instead of the default of one page on
        // each side.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    private void initMaterialData() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        int size = material_data.size();
        for (int i = 0; i < size; i++) {
            titles.add(material_data.get(i).getMaterial_title());
            Bundle bundle = new Bundle();
            bundle.putParcelable("material_data", material_data.get(i));
            fragments.add(ExpoundingMaterialFragment.getInstance(bundle, type));
        }
        mAdapter = new MyAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(mAdapter);
        // Material pages keep the default offscreen limit, so pages far from the current one may
        // be destroyed.
        tabLayout.setViewPager(viewPager);
    }


    /**
     * Holds the prebuilt page and title lists; titles must be at least as long as fragments, or
     * getPageTitle goes out of range.
     */
    class MyAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments;
        private ArrayList<String> titles;

        private MyAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Does nothing before the pages are built, and only question pages receive the answer.
     */
    public void setUserAnswer() {
        if (mAdapter == null) {
            return;
        }
        Fragment fragment = getCurrentPageFragment();
        if (fragment instanceof ExpoundingQuestionFragment) {
            ((ExpoundingQuestionFragment) fragment).setUserAnswer();
        }
    }

    /**
     * Returns 0 before the view has been set up.
     */
    public int getCurrentViewPagerPos() {
        if (viewPager == null) {
            return 0;
        }
        return viewPager.getCurrentItem();
    }


    public Fragment getCurrentContentFragment() {
        if (mAdapter == null) {
            return null;
        }
        return getCurrentPageFragment();
    }

    /**
     * Prefers the page fragment the child manager holds, which after a restore is the visible one.
     */
    private Fragment getCurrentPageFragment() {
        int pos = getCurrentViewPagerPos();
        if (viewPager != null) {
            // FragmentPagerAdapter adds its pages to the child manager under "android:switcher:"
            // plus the pager id and item id; this requires mAdapter to be non-null, which both
            // callers check.
            Fragment attached = getChildFragmentManager().findFragmentByTag(
                    "android:switcher:" + viewPager.getId() + ":" + mAdapter.getItemId(pos));
            if (attached != null) {
                return attached;
            }
        }
        // Falls back to the instance in the adapter's list when no page is attached under that tag
        // yet.
        return mAdapter.getItem(pos);
    }

}
