/*
 * Shows a screen of three LikeFragment pages in a ViewPager, driven by a MagicIndicator tab strip.
 * All of the setup happens in onCreate: the fragments, their adapter, the tab navigator and the
 * binding between indicator and pager; initView and processLogic stay empty. An optional int extra
 * picks the starting page, and the back icon finishes the activity.
 */
package com.baijiayun.sihaigongkao.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.fragment.LikeFragment;
import com.baijiayun.sihaigongkao.magictab.MagicNavigator;
import com.bralabex.wheateandtest.adapter.PFragmentAdapter;
import com.bralabex.wheateandtest.bease.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class LikeAcitivity extends BaseActivity {
    private ImageView iv_back;
    private MagicIndicator indicator;
    private ViewPager mViewPage;
    private List<Fragment> mFragments;
    private PFragmentAdapter mAdapter;


    @Override
    protected void initView(Bundle state) {

    }

    @Override
    protected void processLogic(Bundle state) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOrientationPORTRAIT();
        setContentView(R.layout.like);
        iv_back = findViewById(R.id.iv_back);
        indicator = findViewById(R.id.indicator);
        mViewPage = findViewById(R.id.course_vb);
        TextView tv_right = findViewById(R.id.tv_right);
        tv_right.setVisibility(View.GONE);
        mFragments = new ArrayList<>();
        // Each fragment gets its index as a string argument, "0", "1" and "2", in the same order
        // as the tab titles below.
        for (int i = 0; i < 3; i++) {
            mFragments.add(LikeFragment.newInstance(i + ""));
        }
        mAdapter = new PFragmentAdapter(getSupportFragmentManager(), mFragments);
        mViewPage.setAdapter(mAdapter);

        final String[] strs = new String[]{"所有配对", "喜欢我的", "我喜欢的"};

        // Tab taps reach the pager through setViewPagerCurrentItem, while ViewPagerHelper.bind
        // below moves the indicator when the user swipes, so the two stay in step both ways.
        MagicNavigator magicNavigator = new MagicNavigator(this, Arrays.asList(strs), null, 16, new MagicNavigator.TabListener() {
            @Override
            public String getTabTitle(int index) {
                return strs[index];
            }

            @Override
            public void setViewPagerCurrentItem(int index) {
                mViewPage.setCurrentItem(index);
            }
        });

        indicator.setNavigator(magicNavigator);
        ViewPagerHelper.bind(indicator, mViewPage);

        // A limit of 3 keeps all three pages alive once created, so switching tabs does not
        // rebuild them.
        mViewPage.setOffscreenPageLimit(3);
        // The extra is read only when it is present, so without it the pager opens on the first
        // tab.
        if (getIntent().hasExtra("posion")) {
            int posi = getIntent().getIntExtra("posion", 1);
            mViewPage.setCurrentItem(posi);
        }
        setListener();
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
