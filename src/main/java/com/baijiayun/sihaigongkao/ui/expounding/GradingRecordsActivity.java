/*
 * Builds a portrait records screen with two swipeable pages, each a GradingRecordsFragment created
 * with index 0 or 1 and titled "未完成" and "已完成" in that order. A MagicIndicator navigator and the
 * ViewPager are bound together, so tapping a tab changes the page and swiping moves the tab
 * highlight. Page changes pass the activity's edit flag to the fragment that becomes current. The
 * select-all text acts on the current fragment as well. setListener reads mFragments and the bound
 * views, so it depends on initView having filled them.
 */
package com.baijiayun.sihaigongkao.ui.expounding;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.GradingRecordsPageAdapter;
import com.baijiayun.sihaigongkao.fragment.expounding.GradingRecordsFragment;
import com.baijiayun.sihaigongkao.magictab.MagicNavigator;
import com.wangxiao.baselib.views.HintDialog;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class GradingRecordsActivity extends MvpActivity {
    @BindView(R.id.toopbar)
    TopBarView topBarView;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_button)
     LinearLayout buttome;
    @BindView(R.id.tv_qx)
     TextView tv_qx;
    @BindView(R.id.tv_sc)
     TextView tv_sc;

    /**
     * Entries are in tab order, so a ViewPager page index can be used directly as an index into
     * this list.
     */
    private List<Fragment> mFragments;
    private List<String> strings;
    /**
     * Edit flag that is handed to each fragment when its page is selected; it starts false.
     */
    private boolean isEditState = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setOrientationPORTRAIT();
        setContentView(R.layout.activity_grading_records);
        // Binding has to follow setContentView, because the @BindView fields are looked up in the
        // layout inflated there.
        ButterKnife.bind(this);
        topBarView.showLBackATitle(new HintDialog.onLiftTextClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, "记录");

        // One list supplies both the navigator titles and the pager adapter, so index 0 is the
        // unfinished page on both.
        strings = new ArrayList<>();
        strings.add("未完成");
        strings.add("已完成");

        // The navigator asks getTabTitle for each index and calls setViewPagerCurrentItem when a
        // tab is tapped.
        MagicNavigator magicNavigator = new MagicNavigator(this,
                strings, "adjust_mode", new MagicNavigator.TabListener() {
            @Override
            public String getTabTitle(int i) {
                return strings.get(i);
            }

            @Override
            public void setViewPagerCurrentItem(int index) {
                viewpager.setCurrentItem(index);
            }
        });
        magicIndicator.setNavigator(magicNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the highlighted
        // tab follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewpager);
        mFragments = new ArrayList<>();
        // The arguments 0 and 1 match the tab positions set up in strings.
        Fragment notFinishedFragment = GradingRecordsFragment.getInstance(0);
        Fragment finishedFragment = GradingRecordsFragment.getInstance(1);
        mFragments.add(notFinishedFragment);
        mFragments.add(finishedFragment);
        GradingRecordsPageAdapter pagerAdapter = new GradingRecordsPageAdapter(getSupportFragmentManager(), mFragments, strings);
        viewpager.setAdapter(pagerAdapter);
        // With two pages, a limit of 1 keeps both fragments alive, so switching tabs does not
        // recreate them.
        viewpager.setOffscreenPageLimit(1);

    }

    @Override
    protected void setListener() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


                // The cast works because both entries were created by
                // GradingRecordsFragment.getInstance.
                GradingRecordsFragment nextFragment = (GradingRecordsFragment) mFragments.get(viewpager.getCurrentItem());
                nextFragment.setEditState(isEditState);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tv_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all applies only to the fragment on the visible page.
                GradingRecordsFragment nextFragment = (GradingRecordsFragment) mFragments.get(viewpager.getCurrentItem());
                nextFragment.allSelectItem();

            }
        });
        tv_sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected BasePreaenter onCreatePresenter() {
        return null;
    }
}
