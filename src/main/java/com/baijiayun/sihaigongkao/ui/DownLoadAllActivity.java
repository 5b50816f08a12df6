/*
 * Shows the user's downloads in three ViewPager tabs (live, on-demand and face-to-face) with a
 * MagicIndicator tab bar, plus a top-right text button that switches edit mode. The status field
 * holds the edit state. changeStatus flips it and tells the visible page, cast to
 * LiveBaseFragment, to enter delete mode or to cancel it. Scrolling or selecting a page resets
 * status and the button label, and scrolling also tells the visible and next pages to cancel.
 * setListener must run only after mViewPage and mAdapter are assigned in onCreate, because it
 * registers listeners on both.
 */
package com.baijiayun.sihaigongkao.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.PFragmentAdapter;
import com.baijiayun.sihaigongkao.fragment.FaceDownedFragment;
import com.baijiayun.sihaigongkao.fragment.LiveBaseFragment;
import com.baijiayun.sihaigongkao.fragment.LiveDownFragment;
import com.baijiayun.sihaigongkao.fragment.LiveDownedFragment;
import com.baijiayun.sihaigongkao.magictab.MagicNavigator;
import com.bralabex.wheateandtest.bease.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

//下载,统一编辑,自己切换布局就行
public class DownLoadAllActivity extends BaseActivity {

    private List<Fragment> mFragments;
    /**
     * 0 means browsing, with the button labelled "编辑"; 1 means editing, with the button labelled
     * "取消".
     */
    private int status;
    private MagicIndicator indicator;
    private ImageView iv_back;
    private TextView tv_right;
    private ViewPager mViewPage;
    private PFragmentAdapter mAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOrientationPORTRAIT();
        setContentView(R.layout.activity_down_load_all);

        indicator = findViewById(R.id.indicator);
        iv_back = findViewById(R.id.iv_back);
        tv_right = findViewById(R.id.tv_right);
        tv_right.setText("编辑");

        status = 0;

        // Titles are index-aligned with the fragment order below, so tab 0 maps to
        // LiveDownFragment and so on.
        final String[] terms = new String[]{"直播", "点播", "面授"};

        mViewPage = findViewById(R.id.course_vb);
        mFragments = new ArrayList<>();
        mFragments.add(new LiveDownFragment());
        mFragments.add(new LiveDownedFragment());
        mFragments.add(new FaceDownedFragment());

        // The adapter hands out these same instances, and every cast to LiveBaseFragment in this
        // class depends on each entry being one.
        mAdapter = new PFragmentAdapter(getSupportFragmentManager(), mFragments);
        mViewPage.setAdapter(mAdapter);


        MagicNavigator commonNavigator = new MagicNavigator(this, Arrays.asList(terms), null, 18, new MagicNavigator.TabListener() {
            @Override
            public String getTabTitle(int index) {
                return terms[index];
            }

            @Override
            public void setViewPagerCurrentItem(int index) {
                mViewPage.setCurrentItem(index);
            }
        });
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, mViewPage);
        // A limit of 3 with only three pages keeps every page alive, so switching tabs never
        // recreates a fragment.
        mViewPage.setOffscreenPageLimit(3);

        setListener();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

        // onPageScrolled fires many times during a drag, so edit mode is reset over and over while
        // the user swipes.
        mViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                //切换页面的时候默认取消编辑状态
                changeEditStatus();
                //获取当前的fragment,然后取消编辑状态
                LiveBaseFragment currentFragment = (LiveBaseFragment) mAdapter.getItem(i);
                if (currentFragment != null) {
                    currentFragment.changeCancle();
                }
                // i is the left page of the pair being scrolled; on the last page (i = 2, count 3)
                // there is no neighbour to cancel.
                if (i + 1 < mAdapter.getCount()) {
                    LiveBaseFragment nextFragment = (LiveBaseFragment) mAdapter.getItem(i + 1);
                    if (nextFragment != null) {
                        nextFragment.changeCancle();
                    }
                }


            }

            @Override
            public void onPageSelected(int i) {
             changeEditStatus();

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        iv_back.setOnClickListener(v -> finish());
        tv_right.setOnClickListener(v -> {
            changeStatus();
        });
    }

    private void changeStatus() {
        // Toggles between the two states and pushes the new one into the page currently shown.
        if (status == 0) {
            //此时应该切换成取消
            status = 1;
            tv_right.setText("取消");
            LiveBaseFragment currentFragment = (LiveBaseFragment) mAdapter.getItem(mViewPage.getCurrentItem());
            if (currentFragment != null) {
                currentFragment.changeDelete();
            }
        } else {
            status = 0;
            tv_right.setText("编辑");
            //获取当前的fragment,然后取消编辑状态
            LiveBaseFragment currentFragment = (LiveBaseFragment) mAdapter.getItem(mViewPage.getCurrentItem());
            if (currentFragment != null) {
                currentFragment.changeCancle();
            }
        }
    }

    /**
     * Resets only the activity's flag and label; the fragments are told separately by the caller.
     */
    public void changeEditStatus() {
        status = 0;
        tv_right.setText("编辑");
    }

}
