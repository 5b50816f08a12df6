/*
 * Shows a two-page list screen whose title and page contents depend on the integer "type" intent
 * extra, with a tab indicator kept in step with a ViewPager. initView builds both fragments once
 * from that type, hands the same instances to the pager adapter, and binds the tab strip to the
 * pager. setListener then wires the top bar, whose right button toggles an edit flag and pushes
 * that toggle into both fragments at once. The base class obtains the presenter through
 * onCreatePresenter.
 */
package com.baijiayun.sihaigongkao.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.ExamErrorTimeBean;
import com.baijiayun.sihaigongkao.fragment.CuoTiCateFragment;
import com.baijiayun.sihaigongkao.fragment.CuoTiTimeFragment;
import com.baijiayun.sihaigongkao.magictab.NewMagicNavigator;
import com.baijiayun.sihaigongkao.mvp.contract.FavoriteContanct;
import com.baijiayun.sihaigongkao.mvp.presenter.FavoritePrensenter;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bean.FavoriteBean;
import com.bralabex.wheateandtest.bease.MvpActivity;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class CuoTiActivity extends MvpActivity<FavoritePrensenter> implements FavoriteContanct.FavoriteView {

    private TopBarView topBarView;
    private MagicIndicator mi_cuo;
    private ViewPager vp_cuo;
    private CuoTiCateFragment cateFragment;
    private CuoTiTimeFragment timeFragment;

    @Override
    protected FavoritePrensenter onCreatePresenter() {
        return new FavoritePrensenter(this);
    }

    private int type;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cuoti);
        topBarView = getViewById(R.id.multi_tb);
        mi_cuo = getViewById(R.id.mi_cuo);
        vp_cuo = getViewById(R.id.vp_cuo);

        // A missing extra yields 0, which getTitleMsg maps to its default title; the same value
        // goes to both fragments, so the two pages show the same kind of records.
        type = getIntent().getIntExtra("type", 0);
        cateFragment = CuoTiCateFragment.newInstance(type);
        timeFragment = CuoTiTimeFragment.newInstance(type);
        // The adapter returns cateFragment and timeFragment, so both are assigned before the
        // adapter is set.
        vp_cuo.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // Two tabs. A tab tap becomes a pager page change. Position 1 gets the time-sorted title
        // and position 0 the category-sorted one, matching the order MyAdapter returns the
        // fragments in.
        mi_cuo.setNavigator(new NewMagicNavigator(this, 2, new NewMagicNavigator.TabListener() {
            @Override
            public void setViewPagerCurrentItem(int index) {
                vp_cuo.setCurrentItem(index);
            }

            @Override
            public String getTabTitle(int pos) {
                return pos == 1 ? "时间排序" : "分类排序";
            }

        }, 15, true, false));
        // Binding forwards the pager's scroll and selection events to the indicator, so swiping
        // also moves the highlighted tab.
        ViewPagerHelper.bind(mi_cuo, vp_cuo);
    }

    /**
     * Picks the screen title from type: 1 and 2 have their own titles, and 0 or any other value
     * keeps the wrong-question title assigned first.
     */
    private String getTitleMsg() {
        String msg = "错题记录";
        switch (type) {
            case 1:
                msg = "收藏题目";
                break;
            case 2:
                msg = "我的笔记";
                break;
        }
        return msg;
    }

    @Override
    protected void setListener() {
        // The left action closes the screen. The right action flips isEditStatus, calls
        // changeEditStatus on both fragments, and then shows the cancel label while editing and
        // the export label otherwise. changeEditStatus takes no argument, so every tap must reach
        // both fragments for them to stay in step with the flag.
        topBarView.showRMore(getTitleMsg(), "导出", v -> {
            finish();
        }, v -> {
            isEditStatus = !isEditStatus;
            cateFragment.changeEditStatus();
            timeFragment.changeEditStatus();
            topBarView.setMoreText(isEditStatus ? "取消" : "导出");
        });
        vp_cuo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Starts false, so the first tap on the right button enters edit mode.
     */
    private boolean isEditStatus;

    /**
     * Serves the two prebuilt fragments: position 0 gets the category page and any other position
     * the time page. getCount fixes the pager at two pages, matching the two tabs.
     */
    private class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            if (position == 0)
                return cateFragment;
            else
                return timeFragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }


    @Override
    public void SuccessData(FavoriteBean bean, int is_favorite, boolean isCuoti) {

    }

    @Override
    public void NoData() {

    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void ShowLoadView() {

    }

    @Override
    public void StopResh() {

    }

    @Override
    public void getDataTime(List<ExamErrorTimeBean.Data> data) {

    }

    @Override
    public void NoNetWork() {

    }

    @Override
    public void importError(String s) {

    }
}
