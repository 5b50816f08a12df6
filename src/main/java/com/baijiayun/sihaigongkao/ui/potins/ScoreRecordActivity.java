/*
 * Shows a back-titled top bar above a three-tab pager, with one ScoreRecordFragment per tab, each
 * created with its tab index. A MagicIndicator tab strip and the ViewPager drive each other. Tab
 * clicks move the pager through the navigator callback, and swipes update the strip through
 * ViewPagerHelper. The mTitle list is shared state: it supplies the tab labels, and its size is
 * the pager's page count. onCreate runs initView before setListener, because setListener uses
 * top_bar, which initView looks up.
 */
package com.baijiayun.sihaigongkao.ui.potins;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.fragment.ScoreRecordFragment;
import com.baijiayun.sihaigongkao.magictab.MagicNavigator;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.BaseActivity;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class ScoreRecordActivity extends BaseActivity {
    private MagicIndicator indicator;
    private ViewPager viewPager;
    private TopBarView top_bar;
    private ArrayList<String> mTitle;
    private MyAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
        setListener();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_score_record);
        top_bar = (TopBarView) findViewById(R.id.top_bar);
        indicator = (MagicIndicator) findViewById(R.id.indicator);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        mTitle = new ArrayList<>();
        mTitle.add("全部");
        mTitle.add("获取");
        mTitle.add("使用");
        // The anonymous TabListener reads labels from mTitle by position and moves the pager to
        // the clicked tab. "adjust_mode" is passed as it stands.
        indicator.setNavigator(new MagicNavigator(this, mTitle, "adjust_mode", new MagicNavigator.TabListener() {
            @Override
            public String getTabTitle(int pos) {
                return mTitle.get(pos);
            }

            @Override
            public void setViewPagerCurrentItem(int pos) {
                viewPager.setCurrentItem(pos);
            }
        }));
        // Binding forwards the pager's scroll and selection events to the indicator, so the
        // highlighted tab follows swipes as well as clicks.
        ViewPagerHelper.bind(indicator, viewPager);
        mAdapter = new MyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        // The limit equals the tab count (3), so every page is kept alive once it has been
        // created, rather than rebuilt when swiped back to.
        viewPager.setOffscreenPageLimit(mTitle.size());

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        // The back arrow closes the screen, and the string is the title shown in the bar.
        top_bar.showLBackATitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, "积分明细");

    }

    private class MyAdapter extends FragmentPagerAdapter {

        private MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // FragmentPagerAdapter calls this only when it holds no fragment for a position. The
            // index 0, 1 or 2 passed in matches the tab order in mTitle.
            return ScoreRecordFragment.newInstance(i);
        }

        @Override
        public int getCount() {
            // The page count follows mTitle, so adding a title adds a page and its fragment index.
            return mTitle.size();
        }
    }
}
