/*
 * Shows coupons in three swipeable pages under a tab strip, one CouponFragment per coupon state,
 * with a top bar that closes the screen or opens a web help page. Tab titles and fragments sit in
 * two lists filled in the same order, so index i of terms labels index i of fragments.
 */
package com.baijiayun.sihaigongkao.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.fragment.CouponFragment;
import com.baijiayun.sihaigongkao.magictab.MagicNavigator;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.adapter.PFragmentAdapter;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 优惠券
 */
public class DiscountCouponActivity extends MvpActivity {


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_discount_coupon);
         topBarView = (TopBarView) findViewById(R.id.top_bar);
        magicIndicator = (MagicIndicator) findViewById(R.id.indicator);
        viewPager = (ViewPager) findViewById(R.id.coupon_page);

        fragments=new ArrayList<>();

        // Titles in tab order; the navigator reads them back by position through getTabTitle.
        terms.add("未使用");
        terms.add("已使用");
        terms.add("已过期");

        // Arguments 1, 2 and 3 go to positions 0, 1 and 2, in the same order as the titles above.
        fragments.add(CouponFragment.newInstance(1));
        fragments.add(CouponFragment.newInstance(2));
        fragments.add(CouponFragment.newInstance(3));

        // With three pages, a limit of 2 keeps every page within reach of any position, so no page
        // is torn down when switching tabs.
        viewPager.setOffscreenPageLimit(2);

        topBarView.showRMore("优惠券", "使用说明", v -> {
            finish();
        }, v -> {
            WebSimpleActivity.Companion.startSimpleWeb(this, "https://www.exam-portal.example/portal/Article/userHelp/id/2553.html", "使用说明");
        });
        //顶部
        magicIndicator.setNavigator(new MagicNavigator(this, terms, "adjust_mode", new MagicNavigator.TabListener() {

            @Override
            public String getTabTitle(int pos) {
                return terms.get(pos);
            }

            @Override
            public void setViewPagerCurrentItem(int index) {
                viewPager.setCurrentItem(index);
            }
        }));

        ViewPagerHelper.bind(magicIndicator, viewPager);
        //数据填充
        mAdapter = new PFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mAdapter);

        setListener();
    }

    private List<Fragment> fragments;
    /**
     * Created at its declaration so initView can add to it directly; fragments, by contrast, is
     * created inside initView.
     */
    private List<String> terms=new ArrayList<>();
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    private PFragmentAdapter mAdapter;
    private TopBarView topBarView;

    @Override
    protected BasePreaenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
    }
}
