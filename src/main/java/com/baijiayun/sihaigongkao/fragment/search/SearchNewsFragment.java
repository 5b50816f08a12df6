/*
 * Shows search results for a keyword passed in through the fragment arguments, as a tabbed pager.
 * onCreateViewLazy reads the keyword, then initView builds one title and one
 * SearchNewsArticleFragment page for it. createTab then ties a MagicIndicator tab strip and the
 * ViewPager to those two lists. Titles and pages are matched by index, so tab i always selects
 * page i.
 */
package com.baijiayun.sihaigongkao.fragment.search;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.SearchExamExpoundingBean;
import com.baijiayun.sihaigongkao.bean.TestDataBean;
import com.baijiayun.sihaigongkao.mvp.contract.SearchContract;
import com.baijiayun.sihaigongkao.mvp.presenter.SearchPresenter;
import com.bralabex.wheateandtest.bean.SearchBean;
import com.bralabex.wheateandtest.bease.MvpFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class SearchNewsFragment extends MvpFragment<SearchPresenter> implements SearchContract.SearchView {
    private MagicIndicator indicator;
    private ViewPager search_vp;
    /**
     * Search text copied from the "keywords" argument in onCreateViewLazy before initView runs,
     * because initView hands it straight to the article page.
     */
    private String keywords;


    @Override
    public boolean isLazyFragment() {
        return false;
    }

    /**
     * Stores the keyword under "keywords" so it travels with the fragment's arguments;
     * onCreateViewLazy reads it back under the same key.
     */
    public static SearchNewsFragment newInstance(String keywords) {
        Bundle args = new Bundle();
        args.putString("keywords", keywords);
        SearchNewsFragment fragment = new SearchNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SearchPresenter onCreatePresenter() {
        return new SearchPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_search_news);
        // Must run before initView, which passes keywords to the child page; a missing argument
        // reaches the child as null.
        keywords = getArguments().getString("keywords");
        initView();
        setListener();
    }

    @Override
    public void initView() {
        super.initView();
        indicator = (MagicIndicator) getViewById(R.id.indicator);
        search_vp = (ViewPager) getViewById(R.id.search_vp);
        // Titles and pages are parallel lists: entry i of mTitle labels entry i of list1, so a new
        // tab needs an entry in both at the same index.
        ArrayList<String> mTitle = new ArrayList<>();
        mTitle.add("文章");
        ArrayList<Fragment> list1 = new ArrayList<>();
        list1.add(SearchNewsArticleFragment.newInstance(keywords));
        createTab(mTitle, list1);

    }

    @Override
    protected void setListener() {
        super.setListener();

    }

    /**
     * Builds the tab strip from mTitle and the pages from list1, then binds the two so that
     * swiping moves the indicator and tapping a title moves the pager.
     */
    private void createTab(ArrayList<String> mTitle, ArrayList<Fragment> list1) {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // 16 dp converted to pixels for the screen density, used as padding on both ends of the
        // strip; at density 3.0 this is about 48 px.
        int dp = UIUtil.dip2px(getContext(), 16);
        commonNavigator.setLeftPadding(dp);
        commonNavigator.setRightPadding(dp);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mTitle.get(i));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                // Unselected titles use color_text_999 and the current one color_text_333, and the
                // title view switches between them as the selection changes.
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.color_text_999));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.color_text_333));
                simplePagerTitleView.setOnClickListener(view -> search_vp.setCurrentItem(i));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY gives the underline a fixed 22 dp width, independent of the title
                // text width, with 3 dp height and 2 dp rounded corners.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(ContextCompat.getColor(context, R.color.color_main));

                return indicator;
            }
        });
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // hosting activity.
        search_vp.setAdapter(new MyAdapter(getChildFragmentManager(), list1));
        indicator.setNavigator(commonNavigator);
        // Binding after both the adapter and the navigator are set keeps the indicator in step
        // with the pager's scroll and selection events.
        ViewPagerHelper.bind(indicator, search_vp);
        // The limit equals the page count (1 here), so every page stays alive off screen instead
        // of being rebuilt when it is revisited.
        search_vp.setOffscreenPageLimit(list1.size());
    }

    /**
     * The search view callbacks from here down have empty bodies, so presenter results and load
     * states change nothing on this screen; the article page handles its own content.
     */
    @Override
    public void stopRefresh() {

    }

    @Override
    public void ShowErrorMsg(String msg) {

    }

    @Override
    public void NoNetWork() {

    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void NoData() {

    }

    @Override
    public void isNeedMoreData() {

    }

    @Override
    public void ShowLoadView() {

    }

    @Override
    public void isLoadMore(boolean is) {

    }

    @Override
    public void SearchDocu(List<TestDataBean.TestData> data) {

    }

    @Override
    public void SearchExam(SearchBean response) {

    }

    @Override
    public void wb_search(List<TestDataBean.TestData> mData) {

    }

    @Override
    public void shenQuestion_search(SearchExamExpoundingBean mData) {

    }

    @Override
    public void SearchNull(String message) {

    }

    /**
     * Pager adapter over a fixed list of fragments; getItem returns the stored instance for
     * position i rather than creating one, and the count is the list size.
     */
    private class MyAdapter extends FragmentStatePagerAdapter {
        private ArrayList<Fragment> fragments;

        public MyAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


}
