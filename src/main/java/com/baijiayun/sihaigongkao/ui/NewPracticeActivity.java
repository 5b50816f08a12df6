/*
 * Shows two tabs, 未完成 and 已完成. Each tab is backed by a NewPracticeFragment built with argument 1
 * or 2. A MagicNavigator on the bound indicator calls setViewPagerCurrentItem, which updates
 * FragmentContainerHelper and swaps the visible fragment inside R.id.fragment. ButterKnife.bind
 * must run before setListener, because the listener uses the bound indicator.
 */
package com.baijiayun.sihaigongkao.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.fragment.NewPracticeFragment;
import com.baijiayun.sihaigongkao.magictab.MagicNavigator;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewPracticeActivity extends MvpActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    private List<Fragment> fragments;
    private NewPracticeFragment fragment1, fragment2;
    /**
     * Holds the fragment shown now. It starts as an empty, never-added Fragment so that the first
     * switch has something to hide.
     */
    private Fragment mTempFragment = new Fragment();
    private FragmentContainerHelper fragmentContainerHelper;
    private List<String> strings = new ArrayList<>();


    @Override
    protected BasePreaenter onCreatePresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setOrientationPORTRAIT();

        setContentView(R.layout.activity_new_practice);
        ButterKnife.bind(this);
        fragments = new ArrayList<>();
        strings.add("未完成");
        strings.add("已完成");
        fragment1 = NewPracticeFragment.newInstance(1);
        fragment2 = NewPracticeFragment.newInstance(2);
        fragmentContainerHelper = new FragmentContainerHelper();
        // Selects tab 0 with no animation, to match fragment1, which is shown on the next line.
        fragmentContainerHelper.handlePageSelected(0, false);
        switchFragment(fragment1);
        setListener();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        MagicNavigator magicNavigator = new MagicNavigator(this, strings, "adjust_mode", new MagicNavigator.TabListener() {
            @Override
            public String getTabTitle(int position) {
                return strings.get(position);
            }

            @Override
            public void setViewPagerCurrentItem(int index) {
                // Moves the indicator to the chosen tab before swapping the fragment.
                fragmentContainerHelper.handlePageSelected(index);
                switch (index) {
                    case 0:
                        if (fragment1 != null)
                            switchFragment(fragment1);
                        break;

                    case 1:
                        if (fragment2 != null)
                            switchFragment(fragment2);
                        break;
                }
            }
        });
        indicator.setNavigator(magicNavigator);
        fragmentContainerHelper.attachMagicIndicator(indicator);
    }


    private void switchFragment(Fragment fragment) {
        // Skips the transaction when the chosen tab is already shown.
        if (fragment != mTempFragment) {
            // A fragment is added the first time and only shown after that, so each tab keeps its
            // state while hidden.
            if (!fragment.isAdded()) { // 先判断是否被add过
                getSupportFragmentManager().beginTransaction().hide(mTempFragment).add(R.id.fragment, fragment).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                getSupportFragmentManager().beginTransaction().hide(mTempFragment).show(fragment).commit(); // 隐藏当前的fragment，显示下一个
            }
            mTempFragment = fragment;
        }
    }

    @Override
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
