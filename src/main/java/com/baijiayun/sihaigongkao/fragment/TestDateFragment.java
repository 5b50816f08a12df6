/*
 * Hosts a tab strip bound to a ViewPager, with tabs built from categories fetched from the server
 * plus two fixed tabs placed first. onCreateView inflates the layout, then initView finds the
 * views and starts the category request, and only after that does setListener wire the top-bar
 * buttons. The request's subscription is kept so that onDestroyView can cancel it. Search,
 * personal center and hot chat first check guestForceLogin, while the add-topic button opens the
 * posting screen directly.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.TestDataClassifyAdapter;
import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.wb.WbCategoryBean;
import com.baijiayun.sihaigongkao.ext.UserUtilKt;
import com.baijiayun.sihaigongkao.ui.HotTopicActivity;
import com.baijiayun.sihaigongkao.ui.PostTopicActivity;
import com.baijiayun.sihaigongkao.ui.SearchActivity1;
import com.baijiayun.sihaigongkao.ui.wb.WbCenterActivity;
import com.baijiayun.sihaigongkao.until.StatusBarUtils;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseActivity;
import com.bralabex.wheateandtest.bease.BaseFragment;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.rx.RxSchedulers;
import com.bralabex.wheateandtest.util.ToActivityUtil;

import java.util.HashMap;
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

import rx.Subscriber;
import rx.Subscription;

public class TestDateFragment extends BaseFragment {
    private ViewPager mViewPage;
    private View v_stauts;
    public Button addTopicBtn;
    //搜索框
    public ImageView iv_search;
    public ImageView iv_hot;
    public ImageView iv_user;
    private FrameLayout main_ss;
    private MagicIndicator magicIndicator;
    /**
     * Held so that onDestroyView can cancel the category request if it is still pending when the
     * view is torn down.
     */
    private Subscription mCategorySubscription;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);

        // Inflated with no parent, and stored in contentView so the getViewById lookups in
        // initView can find the child views.
        contentView = inflater.inflate(R.layout.fragment_test_data, null);

        initView(savedInstanceState);
        setListener();
    }


    protected void initView(Bundle savedInstanceState) {
        addTopicBtn=   (Button) getViewById(R.id.add_top_toppic_btn);
        v_stauts = getViewById(R.id.v_stauts);
        // The status-bar spacer view is handed to StatusBarUtils.setTopView.
        StatusBarUtils.setTopView(getActivity(), v_stauts);
        iv_hot = getViewById(R.id.iv_hot);
        iv_search = getViewById(R.id.iv_search);
        iv_user = getViewById(R.id.iv_user);

        magicIndicator = getViewById(R.id.magicIndicator);
        mViewPage=(ViewPager)   getViewById(R.id.order_page);
        // The fl_empty_view placeholder is hidden once the category request ends, whether it
        // succeeds or fails.
        main_ss = getViewById(R.id.fl_empty_view);

        // Starts the network request; the tabs and pages are only built later, inside its onNext
        // callback.
        SuccessData();
        processLogic(savedInstanceState);
    }

    @Override
    protected void setListener() {
        addTopicBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToActivityUtil.toNextActivity(getActivity(), PostTopicActivity.class);
            }
        });

        //搜索按钮
        iv_search.setOnClickListener(v -> {
            if(UserUtilKt.guestForceLogin((BaseActivity) getActivity())) return;
            Intent intent = new Intent(getActivity(), SearchActivity1.class);
            intent.putExtra("type", SearchActivity1.TYPE_NEWS);
            startActivity(intent);
        });
        //个人中心
        iv_user.setOnClickListener(v -> {
            if(UserUtilKt.guestForceLogin((BaseActivity) getActivity())) return;
            Intent intent = new Intent(getContext(), WbCenterActivity.class);
            // Passes the current app user's uid, so this button opens the user's own center.
            intent.putExtra("user_id", mApp.getIntances().getUid());
            startActivity(intent);
        });
        //热聊按钮
        iv_hot.setOnClickListener(v -> {
            if(UserUtilKt.guestForceLogin((BaseActivity) getActivity())) return;
            startActivity(new Intent(getContext(), HotTopicActivity.class));
        });
    }

    private void SuccessData() {
        HashMap<String, Object> bodyParams = new HashMap<>();
        // Sends an empty body map through getRequestJsonMap and applies RxSchedulers.switchThread
        // before subscribing; the callbacks then update views.
        mCategorySubscription = XmApiEngine.getInstance().getApiService().wb_category(HttpUtils.getIntance().getRequestJsonMap(bodyParams, true))
                .compose(RxSchedulers.switchThread())
                .subscribe(new Subscriber<BaseCommonBean<List<WbCategoryBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On error, only the placeholder is hidden and a toast shown; no tabs are
                        // created.
                        main_ss.setVisibility(View.GONE);
                        showToast("服务器繁忙,请稍后重试");

                    }

                    @Override
                    public void onNext(BaseCommonBean<List<WbCategoryBean>> stringBaseHttpActionResult) {
                        main_ss.setVisibility(View.GONE);
                        // Tabs are built only when the code equals AppConfig.HTTP_OK; otherwise
                        // the server's message is shown.
                        if (stringBaseHttpActionResult.getCode() == AppConfig.HTTP_OK) {
                            List<WbCategoryBean> item = stringBaseHttpActionResult.getData();
                            // Both inserts go to index 0, so the later one ends up first. For
                            // example, server categories [A, B] become [圈子, 关注, A, B].
                            item.add(0,new WbCategoryBean("4", "关注", "4", 4));
                            item.add(0,new WbCategoryBean("5", "圈子", "5", 5));
                            createTab(item);
                        } else {
                            showToast(stringBaseHttpActionResult.getMsg());
                        }
                    }
                });
    }

    private void createTab(List<WbCategoryBean> data) {
        // With no categories, the indicator and pager are left without adapters.
        if (data == null || data.isEmpty()) return;

        CommonNavigator navigator = new CommonNavigator(getContext());
        // Positions the selected title at 65% of the strip width when the navigator scrolls it
        // into view.
        navigator.setScrollPivotX(0.65f);
        int padding = UIUtil.dip2px(getContext(), 8);
        navigator.setLeftPadding(padding);
        navigator.setRightPadding(padding);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(data.get(index).getName());
                simplePagerTitleView.setTextSize(15);
                //设置粗体
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(TestDateFragment.this.getContext(), R.color.color_text_333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(TestDateFragment.this.getContext(), R.color.color_main));
                // Tapping a title moves the pager; the reverse link from pager swipes back to the
                // strip comes from ViewPagerHelper.bind below.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPage.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the indicator at the fixed 22dp line width instead of
                // matching each title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(ContextCompat.getColor(context, R.color.color_main));
                return indicator;
            }
        });

        // Using the tab count as the offscreen limit keeps every created page alive. With 6 tabs
        // the limit is 6, so switching tabs does not recreate pages.
        mViewPage.setOffscreenPageLimit(data.size());
        // The child fragment manager is used because the pages are fragments nested inside this
        // fragment.
        TestDataClassifyAdapter adapter = new TestDataClassifyAdapter(getChildFragmentManager(),data);
        mViewPage.setAdapter(adapter);

        magicIndicator.setNavigator(navigator);
        // Binding after setNavigator links page scrolls and selections to the tab strip.
        ViewPagerHelper.bind(magicIndicator,mViewPage);
    }

    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes before super.onDestroyView so a late response does not reach views that are
        // being destroyed.
        if (mCategorySubscription != null && !mCategorySubscription.isUnsubscribed()) {
            mCategorySubscription.unsubscribe();
        }
        super.onDestroyView();
    }
}
