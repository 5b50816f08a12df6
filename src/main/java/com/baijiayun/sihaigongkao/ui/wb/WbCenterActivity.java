/*
 * Shows a profile-style header with a circular avatar and a name above a tabbed pager, in one of
 * two modes chosen from intent extras. With a non-empty term_id, it builds a single tab directly
 * from the term name and image passed in. Otherwise it asks the presenter for user info, and the
 * tabs are built in the wb_mycenter callback. Both paths end in createTab, which wires the tab
 * strip, the adapter and the pager together. A collapsing app bar fades in a white toolbar and the
 * title as it scrolls, and switches the status bar icon style.
 */
package com.baijiayun.sihaigongkao.ui.wb;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.TestDataBean;
import com.baijiayun.sihaigongkao.bean.wb.WbUserInfoBean;
import com.baijiayun.sihaigongkao.call.AppBarStateChangeListener;
import com.baijiayun.sihaigongkao.fragment.UserCenterTopicFragment;
import com.baijiayun.sihaigongkao.fragment.WbTopicCollectFragment;
import com.baijiayun.sihaigongkao.fragment.wb.WbThreadsFragment;
import com.baijiayun.sihaigongkao.mvp.contract.WbCenterContract;
import com.baijiayun.sihaigongkao.mvp.presenter.WbCenterPresenter;
import com.baijiayun.sihaigongkao.until.StatusBarUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.GlideApp;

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

public class WbCenterActivity extends MvpActivity<WbCenterPresenter> implements WbCenterContract.View {

    private AppBarLayout appBar;
    private ImageView iv_header;
    private TextView tv_name;
    private Toolbar toolbar;
    private ImageView iv_back;
    private TextView tv_title;
    private MagicIndicator indicator;
    private ViewPager vp_zs;

    @Override
    protected WbCenterPresenter onCreatePresenter() {
        return new WbCenterPresenter(this);
    }

    @Override
    protected boolean useStatusBarLightMode() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wb_center);
        appBar = (AppBarLayout) findViewById(R.id.appBar);
        iv_header = (ImageView) findViewById(R.id.iv_header);
        tv_name = (TextView) findViewById(R.id.tv_name);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        indicator = (MagicIndicator) findViewById(R.id.indicator);
        vp_zs = (ViewPager) findViewById(R.id.vp_zs);
        StatusBarUtils.fullScreen(this);

        // A missing extra yields null, and the later branches treat null and empty strings alike.
        term_id = getIntent().getStringExtra("term_id");
        term_name = getIntent().getStringExtra("term_name");
        term_image = getIntent().getStringExtra("term_image");
        user_id = getIntent().getStringExtra("user_id");

        // TextUtils.isEmpty is true for both null and "", so the presenter path runs whenever no
        // term id was passed.
        if (!TextUtils.isEmpty(term_id)) {
            doArticle();
        } else {
            // user_id may be null here. The result comes back asynchronously through wb_mycenter.
            mPresenter.wb_mycenter(user_id);
        }
    }

    private String term_id, term_name, term_image;

    private void doArticle() {
        ArrayList<String> mTitle = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        mTitle.add("文章");
        // The single tab's fragment receives the term id, and the header shows the passed name and
        // image without any network call.
        fragments.add(WbThreadsFragment.newInstance(term_id));
        createTab(mTitle, fragments);
        //加载图像
        GlideApp.with(this)
                .load(term_image)
                .placeholder(R.drawable.img_place_user_header)
                .circleCrop()
                .into(iv_header);
        tv_name.setText(term_name);
        tv_title.setText(term_name);
    }

    private String user_id;

    @Override
    public void wb_mycenter(WbUserInfoBean wbUserInfoBean) {
        // A null result leaves the screen without tabs and with the layout's default header.
        if (wbUserInfoBean == null)
            return;

        ArrayList<String> mTitle = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        String ownUid = mApp.getIntances().getUid();
        // Examples: user_id null gives hasUserId false and the two-tab branch; user_id "5" with
        // own uid "7" gives the single-tab branch; user_id equal to the own uid also gives the
        // two-tab branch.
        boolean hasUserId = !TextUtils.isEmpty(user_id);
        boolean isOwnCenter = TextUtils.equals(ownUid, user_id);
        if (hasUserId && !isOwnCenter) {
            mTitle.add("他的帖子");
            fragments.add(UserCenterTopicFragment.newInstance(user_id));
        } else {
            mTitle.add("我的帖子");
            // Both fragments are created with user_id as it was passed in, before the reassignment
            // below. When no id was given, they receive null.
            fragments.add(UserCenterTopicFragment.newInstance(user_id));
            mTitle.add("收藏");
            fragments.add(WbTopicCollectFragment.newInstance(user_id));
            // From here on, user_id holds the id reported by the server result rather than the
            // intent extra.
            user_id = wbUserInfoBean.getUser_id();
        }

        createTab(mTitle, fragments);

        //加载图像
        GlideApp.with(this)
                .load(wbUserInfoBean.getAvatar())
                .placeholder(R.drawable.img_place_user_header)
                .circleCrop()
                .into(iv_header);
        String user_nicename = wbUserInfoBean.getUser_nicename();
        tv_name.setText(user_nicename);
        tv_title.setText(user_nicename);
    }

    /**
     * The mTitle and fragments lists must have the same length and order, because titles are read
     * by position for the strip and fragments by position for the pager. The lambdas capture these
     * parameter lists, not any field.
     */
    private void createTab(ArrayList<String> mTitle, ArrayList<Fragment> fragments) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The 16dp padding is converted to pixels once and used for both sides of the strip.
        int dip2px = UIUtil.dip2px(this, 16);
        commonNavigator.setLeftPadding(dip2px);
        commonNavigator.setRightPadding(dip2px);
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
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(WbCenterActivity.this, R.color.color_text_999));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(WbCenterActivity.this, R.color.color_text_333));
                //点击切换
                simplePagerTitleView.setOnClickListener(view -> {
                    // The click only changes the pager page. The strip's highlight then follows
                    // through the binding made at the end of createTab.
                    vp_zs.setCurrentItem(i);
                });
                return simplePagerTitleView;
            }

            //指示器，固定宽度模式
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 22dp line under the selected title instead of
                // matching the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(ContextCompat.getColor(context, R.color.color_main));
                return indicator;
            }
        });
        // The adapter is set before the navigator and the binding, so the pager already has its
        // pages when the strip starts listening to it.
        MyAdapter myAdapter = new MyAdapter(getSupportFragmentManager(), fragments);
        vp_zs.setAdapter(myAdapter);
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, vp_zs);
        // The limit equals the tab count (1 or 2), so no page is destroyed while swiping between
        // tabs.
        vp_zs.setOffscreenPageLimit(fragments.size());//预加载
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(view -> {
            finish();
        });
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // When fully expanded, the light-status-bar flag is cleared. When collapsed or
                // part-way, it is set, which gives dark status bar icons.
                if (state == State.EXPANDED) {
                    // 展开状态
                    setAndroidNativeLightStatusBar(false);
                } else if (state == State.COLLAPSED) {
                    // 折叠状态
                    setAndroidNativeLightStatusBar(true);
                } else {
                    // 中间状态
                    setAndroidNativeLightStatusBar(true);
                }
            }

            @Override
            protected void onStateChanged(int verticalOffset, int total) {
                // The ratio is the share of the collapse range scrolled. For example,
                // verticalOffset -150 with total 300 gives 0.5: a toolbar in white at alpha 127,
                // and a half-opaque title.
                float offset = (float) Math.abs(verticalOffset) / total;
                int colorWithAlpha = getColorWithAlpha(offset);
                toolbar.setBackgroundColor(colorWithAlpha);
                tv_title.setAlpha(offset);
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Top padding equal to the status bar height keeps the toolbar content below the
            // status bar. Because setPadding replaces the old values, repeated focus gains don't
            // add up.
            toolbar.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        }
    }

    /**
     * Clamps alpha to 0 through 1 and returns opaque-channel white scaled by it. For example, 0.5
     * gives (int)127.5 = 127, and 1.3 is clamped to 1, giving 255.
     */
    public static int getColorWithAlpha(float alpha) {
        if (alpha > 1) alpha = 1f;
        if (alpha < 0) alpha = 0f;
        return Color.argb((int) (255 * alpha), 255, 255, 255);
    }


    /**
     * Returns the pre-built fragments from the list it was given, rather than creating new ones
     * per position.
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

    /**
     * 设置Android自带的状态栏样式（状态栏字体颜色）
     *
     * @param dark true 时使用深色状态栏字体
     */
    private void setAndroidNativeLightStatusBar(boolean dark) {
        Activity activity = this;
        View decor = activity.getWindow().getDecorView();
        // Below API 23 nothing is changed. setSystemUiVisibility replaces the whole flag set, so
        // each call keeps only the flags listed in that branch: LAYOUT_FULLSCREEN in both, plus
        // LAYOUT_STABLE when not dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    /**
     * The contract's status and list callbacks take no action here. Only wb_mycenter changes the
     * screen.
     */
    @Override
    public void NoData() {

    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void NoNetWork() {

    }

    @Override
    public void ShowLoadView() {

    }

    @Override
    public void getMyThread(List<TestDataBean.TestData> mTestdata) {

    }

    @Override
    public void getMyFavs(List<TestDataBean.TestData> mTestdata) {

    }
}
