/*
 * Hosts a two-tab keyword search: a MagicIndicator above a ViewPager whose pages are search
 * fragments given the same keywords. The keywords come from the arguments before initView builds
 * the pager. MagicNavigator draws the tabs from mTitle, and a tab click moves the pager.
 * ViewPagerHelper.bind makes the indicator follow swipes. No presenter is created, so this
 * fragment sends no requests of its own.
 */
package com.baijiayun.sihaigongkao.fragment.search;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.magictab.MagicNavigator;
import com.baijiayun.sihaigongkao.mvp.presenter.SearchPresenter;
import com.bralabex.wheateandtest.bease.MvpFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class SearchExamFragment extends MvpFragment {

    private MagicIndicator mi_search;
    private ViewPager vp_search;
    private ArrayList<String> mTitle;
    private String keywords;


    public static SearchExamFragment newInstance(String keywords){
        Bundle bundle = new Bundle();
        bundle.putString("keywords",keywords);
        SearchExamFragment fragment = new SearchExamFragment();
        fragment.setArguments(bundle);
        return fragment;

    }
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_search_exam2);
        // The keywords must be read before initView, because the pager adapter's getItem passes
        // this field to each page.
        Bundle arguments = getArguments();
        keywords = arguments.getString("keywords");
        initView();
        setListener();

    }

    @Override
    public void initView() {
        super.initView();
        mi_search = getViewById(R.id.mi_search);
        vp_search = getViewById(R.id.vp_search);
        // mTitle sets both the tab labels and the page count through getCount. Its order must
        // match getItem: index 0 is 行测 and index 1 is 申论.
        mTitle = new ArrayList<>();
        mTitle.add("行测");
        mTitle.add("申论");
        // The child fragment manager nests the pages inside this fragment, so they follow its
        // lifecycle.
        vp_search.setAdapter(new MyAdapter(getChildFragmentManager()));
        // The arguments "adjust_mode" and 16 are handed to MagicNavigator, which decides how to
        // use them.
        mi_search.setNavigator(new MagicNavigator(context, mTitle, "adjust_mode", 16, new MagicNavigator.TabListener() {
            @Override
            public String getTabTitle(int index) {
                return mTitle.get(index);
            }

            @Override
            public void setViewPagerCurrentItem(int index) {
                vp_search.setCurrentItem(index);
            }

        }));
        ViewPagerHelper.bind(mi_search, vp_search);
    }

    @Override
    protected void setListener() {
        super.setListener();
    }

    @Override
    protected SearchPresenter onCreatePresenter() {
        // A null presenter is returned because this container makes no requests; each page creates
        // its own.
        return null;
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    private class MyAdapter extends FragmentPagerAdapter{
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gets the 行测 search. Every other position gets the 申论 search, so adding a
            // third title would add a second 申论 page.
            if (position==0){
                return SearchExamXCFragment.newInstance(keywords);
            }else {
                return SearchExamExpoundingFragment.newInstance(keywords);
            }
        }

        @Override
        public int getCount() {
            return mTitle.size();
        }
    }
}
