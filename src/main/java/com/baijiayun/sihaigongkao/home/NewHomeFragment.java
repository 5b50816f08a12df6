/*
 * Builds the home screen: an area label, message and search buttons, and a tab strip bound to a
 * pager whose pages come from a navigation list requested through the presenter. Each list
 * response rebuilds one content page and one tab title per entry, in list order, while an overlay
 * frame shows loading, no-network, no-data or error states, each with a retry that shows loading
 * and requests the list again. EventBus address-change and login events refresh the area label and
 * request the list again, and the message icon follows a stored unread flag on setup and on each
 * lazy resume.
 */
package com.baijiayun.sihaigongkao.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.home.HomeIndexNav;
import com.baijiayun.sihaigongkao.bean.home.NewHomeBean;
import com.baijiayun.sihaigongkao.event.LoginStateEvent;
import com.baijiayun.sihaigongkao.ext.UserUtilKt;
import com.baijiayun.sihaigongkao.mvp.contract.HomeContract;
import com.baijiayun.sihaigongkao.mvp.presenter.HomePresenter;
import com.baijiayun.sihaigongkao.publicui.KnortSelectAddressActivity;
import com.baijiayun.sihaigongkao.ui.NewMessageActivity;
import com.baijiayun.sihaigongkao.ui.SearchActivity1;
import com.baijiayun.sihaigongkao.until.StatusBarUtils;
import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.bean.KnortSelectAddressBean;
import com.bralabex.wheateandtest.bease.BaseActivity;
import com.bralabex.wheateandtest.bease.MvpFragment;
import com.bralabex.wheateandtest.event.ResultAddressEvent;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.EmptyViewUtils;
import com.bralabex.wheateandtest.util.SharedPrefsUtil;
import com.bralabex.wheateandtest.util.ToActivityUtil;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewHomeFragment extends MvpFragment<HomePresenter> implements HomeContract.HomeView {
    @Override
    public boolean isLazyFragment() {
        return true;
    }

    private TextView tv_area;
    private ImageView iv_add;
    private MagicIndicator mi_home;
    private ViewPager vp_home;
    private FrameLayout fl_loading;
    private ImageView iv_search;
    /**
     * Null until the first navigation response arrives; refreshData returns early while it is
     * null.
     */
    private List<HomeIndexNav> data;


    @Override
    protected void onCreateViewLazy(@Nullable Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_home_new);
        initView();
        setListener();

        // The request is sent before registering for events, but both happen only after initView,
        // because every event handler writes to tv_area.
        getIndexNav();
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initView() {
        super.initView();
        View v_stauts = getViewById(R.id.v_stauts);
        StatusBarUtils.setTopView(getActivity(), v_stauts);
        // 设置选中地址
        tv_area = getViewById(R.id.tv_area);
        fl_loading = getViewById(R.id.fl_empty_view);

        iv_add = getViewById(R.id.iv_add);
        iv_search = getViewById(R.id.iv_search);
        mi_home = getViewById(R.id.mi_home);
        vp_home = getViewById(R.id.vp_home);
        setCateAreaName();
        // Reads key "message_new" from the preferences file of the same name, defaulting to false,
        // so the no-message icon shows until the flag is stored as true.
        if (SharedPrefsUtil.getValue(getActivity(), "message_new", "message_new", false)) {
            iv_add.setImageResource(R.drawable.ic_has_msg);
        } else {
            iv_add.setImageResource(R.drawable.ic_no_msg);
        }
    }

    private void setCateAreaName() {
        // The label shows the exam name held in the app-wide user info, not the name carried by an
        // address event.
        String user_exam_name = mApp.getIntances().getUerInfo().getUser_exam_name();
        tv_area.setText(user_exam_name);
    }


    private void getIndexNav() {
        mPresenter.index_nav();
    }


    @Override
    protected void setListener() {
        super.setListener();
        tv_area.setOnClickListener(v -> {
            // When guestForceLogin returns true, the click is dropped and no screen opens; the
            // same guard applies to the other two buttons.
            if (UserUtilKt.guestForceLogin((BaseActivity) getActivity())) return;
            startActivity(new Intent(getContext(), KnortSelectAddressActivity.class));
        });
        iv_add.setOnClickListener(v -> {
            if (UserUtilKt.guestForceLogin((BaseActivity) getActivity())) return;
            ToActivityUtil.toNextActivity(getActivity(), NewMessageActivity.class);
        });
        iv_search.setOnClickListener(v ->{
            if (UserUtilKt.guestForceLogin((BaseActivity) getActivity())) return;
            startActivity(new Intent(context, SearchActivity1.class));
        });
    }

    @Override
    public void IndexData(NewHomeBean bean) {
        // Only hides the overlay; the bean itself is not read here.
        fl_loading.setVisibility(View.GONE);
    }

    @Override
    public void errorData(String description) {
        if (!TextUtils.isEmpty(description)) {
            showToast(description);
        }
    }

    public void haveMessage() {
        iv_add.setImageResource(R.drawable.ic_has_msg);
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Returns early while the views are not bound yet, since iv_add is set only in initView.
        if (iv_add == null) {
            return;
        }
        if (SharedPrefsUtil.getValue(getActivity(), "message_new", "message_new", false)) {
            iv_add.setImageResource(R.drawable.ic_has_msg);
        } else {
            iv_add.setImageResource(R.drawable.ic_no_msg);
        }
    }

    @Override
    public void index_nav(List<HomeIndexNav> data) {
        fl_loading.setVisibility(View.GONE);
        // Stored before refreshData, which reads both the page count and the tab titles from this
        // field.
        this.data = data;
        refreshData();
    }

    @Override
    public void getArea(List<KnortSelectAddressBean.KnortSelectAddressData> rsp) {
    }

    @Override
    public void setAreaResult() {
        // After an area result the navigation list is requested again, and its response rebuilds
        // the tabs.
        getIndexNav();
    }

    /**
     * Each call creates new content fragments, a new navigator and a new pager adapter. For
     * example, three entries with nav ids 5, 7 and 9 give three tabs whose pages are built from
     * those ids, and tapping the title at index 2 moves the pager to page 2.
     */
    private void refreshData() {
        if (data == null) {
            return;
        }
        List<Fragment> fragments = new ArrayList<>();
        for (HomeIndexNav homeIndexNav : data) {
            fragments.add(NewHomeContentFragment.getInstance(homeIndexNav.getNav_id()));
        }
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // The 0.65 pivot is the fraction of the strip width used to place the selected title when
        // the titles overflow and the strip scrolls.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setLeftPadding(UIUtil.dip2px(getContext(), 8));
        commonNavigator.setRightPadding(UIUtil.dip2px(getContext(), 8));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Equals data.size(), since exactly one fragment is created per entry, so
                // getTitleView's index stays within data.
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView pagerTitleView = new SimplePagerTitleView(context);
                pagerTitleView.setText(data.get(index).getLabel());
                pagerTitleView.setTextSize(15);
                pagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                pagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.color_text_333));
                pagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.color_main));
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vp_home.setCurrentItem(index);
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 22dp line under the selected title, whatever the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(ContextCompat.getColor(context, R.color.color_main));
                return indicator;
            }
        });
        // The cast holds because fragments was created as an ArrayList; the child fragment manager
        // keeps the pages nested in this fragment.
        vp_home.setAdapter(new MyAdapter(getChildFragmentManager(), (ArrayList<Fragment>) fragments));
        mi_home.setNavigator(commonNavigator);
        // Binding keeps the tab selection and the pager position in step in both directions.
        ViewPagerHelper.bind(mi_home, vp_home);
    }

    @Override
    protected HomePresenter onCreatePresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void ShowLoadView() {
        fl_loading.setVisibility(View.VISIBLE);
        EmptyViewUtils.showLoading(fl_loading);
    }

    @Override
    public void NoNetWork() {
        fl_loading.setVisibility(View.VISIBLE);
        // The retry shows the loading view before re-requesting, so the overlay never keeps the
        // error while the request runs.
        EmptyViewUtils.showNetErrorEmpty(fl_loading, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowLoadView();
                getIndexNav();
            }
        });
    }

    @Override
    public void NoData() {
        fl_loading.setVisibility(View.VISIBLE);
        EmptyViewUtils.showNoDataEmpty(fl_loading, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowLoadView();
                getIndexNav();
            }
        });
    }

    @Override
    public void ErrorData() {
        fl_loading.setVisibility(View.VISIBLE);
        EmptyViewUtils.showErrorDataEmpty(fl_loading, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowLoadView();
                getIndexNav();
            }
        });
    }

    @Subscribe
    public void onEvent(ResultAddressEvent addressEvent) {
        // Any address event refreshes the label from user info and reloads the tabs for the new
        // area.
        LogUtils.d("收到更改event name = " + addressEvent.getAddressname());
        setCateAreaName();
        getIndexNav();
    }

    @Subscribe
    public void onEvent(LoginStateEvent event) {
        // Only state 1 triggers a refresh; other login states leave the screen as it is.
        if (event.getState() == 1) {
            setCateAreaName();
            getIndexNav();
        }
    }

    /**
     * Serves pages from the fixed list passed in, so its page count always matches the tab count
     * built from the same list.
     */
    class MyAdapter extends FragmentStatePagerAdapter {
            private ArrayList<Fragment> fragments;

            public MyAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
                super(fm);
                this.fragments = fragments;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters to pair with the registration in onCreateViewLazy, so no event reaches views
        // that no longer exist.
        EventBus.getDefault().unregister(this);
    }
}
