/*
 * Shows member-benefit entries passed in the launching Intent as titled tabs over a ViewPager,
 * with one MemberRightsFragment per entry, and starts on the Intent's position. The tab strip (a
 * MagicIndicator with a CommonNavigator) and the pager adapter both read the same mData list.
 * ViewPagerHelper binds them, so swipes move the indicator and title taps move the pager.
 * getFragmentData maps a page index back to its entry. onCreate sets the layout before calling
 * initView, setListener and processLogic, so the findViewById calls see inflated views.
 */
package com.baijiayun.sihaigongkao.ui.member;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.vip.MemberCenterData;
import com.baijiayun.sihaigongkao.fragment.member.MemberRightsFragment;
import com.baijiayun.sihaigongkao.until.StatusBarUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.bralabex.wheateandtest.bease.BaseActivity;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MemberRightsActivity extends BaseActivity {

    private Toolbar toolbar;
    private ImageView iv_back;
    private MagicIndicator magicIndicator;
    private ViewPager vp_rights;
    /**
     * Read from the "list" extra. It stays null when the extra is missing, and then no navigator
     * or pager adapter is set up.
     */
    private ArrayList<MemberCenterData.VipEnjoyData> mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_rights);
        initView(savedInstanceState);
        setListener();
        processLogic(savedInstanceState);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbar = findViewById(R.id.toolbar);
        iv_back = findViewById(R.id.iv_back);
        magicIndicator = findViewById(R.id.magicIndicator);
        vp_rights = findViewById(R.id.vp_rights);
        mData = getIntent().getParcelableArrayListExtra("list");
        // Defaults to the first tab when no position extra is given.
        int position = getIntent().getIntExtra("position",0);
        if(mData != null){
            CommonNavigator commonNavigator = new CommonNavigator(this);
            commonNavigator.setLeftPadding(UIUtil.dip2px(this, 8));
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // Tab count and page count both come from mData.size(), which keeps titles and
                    // pages aligned one to one.
                    return mData.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int index) {
                    SimplePagerTitleView clipPagerTitleView = new SimplePagerTitleView(context);
                    clipPagerTitleView.setText(mData.get(index).getSlide_name());
                    clipPagerTitleView.setTextSize(18);
                    clipPagerTitleView.setNormalColor(Color.parseColor("#DFDFDF"));
                    clipPagerTitleView.setSelectedColor(Color.parseColor("#FEE1CB"));
                    // index is captured per title, so tapping the third title selects page 2.
                    clipPagerTitleView.setOnClickListener(v -> vp_rights.setCurrentItem(index));

                    return clipPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    // In MODE_EXACTLY the line uses the fixed 24dp width set below instead of the
                    // title's width.
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setLineHeight(UIUtil.dip2px(context, 4));
                    indicator.setLineWidth(UIUtil.dip2px(context, 24));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                    indicator.setColors(Color.parseColor("#FEE1CB"));
                    return indicator;
                }
            });
            magicIndicator.setNavigator(commonNavigator);
            // MyAdapter is only created inside the null check, so its getCount never sees a null
            // mData.
            vp_rights.setAdapter(new MyAdapter(getSupportFragmentManager()));
            ViewPagerHelper.bind(magicIndicator,vp_rights);
            // Runs after the adapter is set so the jump applies to real pages. ViewPager clamps a
            // position beyond the last page to the last page.
            vp_rights.setCurrentItem(position);
        }
        // Runs whether or not any data arrived.
        StatusBarUtils.fullScreen(this);
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(view -> finish());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus){
            // Pushes the toolbar's content below the status bar, which the full-screen setup above
            // lets the layout draw under. setPadding replaces the old padding, so repeated focus
            // changes do not add up.
            toolbar.setPadding(0, ImmersionBar.getStatusBarHeight(this),0,0);
        }
    }

    @Override
    protected boolean useStatusBarLightMode() {
        return false;
    }

    /**
     * Builds each page with only its index. Fragments can be dropped and rebuilt as the user
     * swipes, so an index kept in the fragment is what ties it back to mData.
     */
    private class MyAdapter extends FragmentStatePagerAdapter{

        public MyAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return MemberRightsFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return mData.size();
        }
    }

    /**
     * Returns the entry shown on the given page. It throws for an index outside mData, and it
     * relies on pages and mData sharing the same order.
     */
    public MemberCenterData.VipEnjoyData getFragmentData(int fragmentPosition){
        return mData.get(fragmentPosition);
    }
}
