/*
 * Builds everything in initView: a title bar, a ViewPager holding one fragment per tab, and a
 * magic indicator whose tabs read their titles from the same list. The titles list and the
 * fragments list are kept in the same order, so tab index and page index match. The screen has no
 * presenter and loads no data itself; each fragment fetches its own orders.
 */
package com.baijiayun.sihaigongkao.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.baijiayun.sihaigongkao.adapter.PFragmentAdapter;
import com.baijiayun.sihaigongkao.databinding.ActivityMySelfAllOrderBinding;
import com.baijiayun.sihaigongkao.fragment.ObligationFragment;
import com.baijiayun.sihaigongkao.fragment.PaidFragment;
import com.baijiayun.sihaigongkao.magictab.MagicNavigator;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpActivity;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * My orders: a tab of orders awaiting payment and a tab of paid orders.
 */
public class MySelfAllOrderActivity extends MvpActivity {
    private ActivityMySelfAllOrderBinding binding;

    @Override
    protected BasePreaenter onCreatePresenter() {
        // Returning null means the screen has no presenter; nothing in it calls one.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityMySelfAllOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.orderTb.showLBackATitle(v -> finish(), "我的订单");

        // Index 0 pairs "待付款" with ObligationFragment and index 1 pairs "已付款" with PaidFragment;
        // adding a tab means adding to both lists at the same position.
        List<String> titles = new ArrayList<>();
        titles.add("待付款");
        titles.add("已付款");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ObligationFragment());
        fragments.add(PaidFragment.newInstance(0));

        binding.orderPage.setAdapter(new PFragmentAdapter(getSupportFragmentManager(), fragments));
        // A tap on a tab moves the pager through setViewPagerCurrentItem.
        binding.indicator.setNavigator(new MagicNavigator(this, titles, MagicNavigator.ADJUST_MODE, new MagicNavigator.TabListener() {
            @Override
            public void setViewPagerCurrentItem(int index) {
                binding.orderPage.setCurrentItem(index);
            }

            @Override
            public String getTabTitle(int index) {
                return titles.get(index);
            }
        }));
        // Binding makes the indicator follow page swipes, the direction the tab listener does not
        // cover.
        ViewPagerHelper.bind(binding.indicator, binding.orderPage);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }
}
