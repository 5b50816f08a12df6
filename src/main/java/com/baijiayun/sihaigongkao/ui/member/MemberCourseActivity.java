/*
 * Shows a paged list of member courses from MemberCenterPresenter, with pull-to-refresh and
 * load-more, and opens the course detail screen when a row is tapped. refreshData resets page to 0
 * and requests that page. The presenter answers through getVipCourseData, which replaces the list
 * when page is 0, appends to it otherwise, and then advances page. When hideLoadingDialog is
 * called it also stops both refresh-layout animations.
 */
package com.baijiayun.sihaigongkao.ui.member;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.vip.MemberCourseAdapter;
import com.baijiayun.sihaigongkao.bean.CourseListItemBean;
import com.baijiayun.sihaigongkao.bean.vip.MemberCenterData;
import com.baijiayun.sihaigongkao.bean.vip.MemberPayInfoBean;
import com.baijiayun.sihaigongkao.mvp.contract.MemberCenterContract;
import com.baijiayun.sihaigongkao.mvp.presenter.MemberCenterPresenter;
import com.baijiayun.sihaigongkao.ui.CourseInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bease.MvpActivity;

import java.util.ArrayList;
import java.util.List;

public class MemberCourseActivity extends MvpActivity<MemberCenterPresenter> implements MemberCenterContract.View{


    private TopBarView topBarView;
    private SmartRefreshLayout refresh_pub;
    private RecyclerView rv_pub;
    private ArrayList<CourseListItemBean> mData;
    private MemberCourseAdapter mCourseAdapter;
    /**
     * Index of the next page to request. refreshData sets it to 0, and each reply to
     * getVipCourseData adds 1, so it counts the replies received since the last refresh.
     */
    private int page;

    @Override
    protected MemberCenterPresenter onCreatePresenter() {
        return new MemberCenterPresenter(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_member_course);
        topBarView = findViewById(R.id.top_bar);
        refresh_pub = findViewById(R.id.refresh_pub);
        rv_pub = findViewById(R.id.rv_pub);
        mData = new ArrayList<>();
        // The adapter is given mData, and later updates go through mData followed by
        // notifyDataSetChanged.
        mCourseAdapter = new MemberCourseAdapter(mData,false);
        rv_pub.setLayoutManager(new LinearLayoutManager(this));
        rv_pub.setAdapter(mCourseAdapter);
        mCourseAdapter.setEmptyView(R.layout.empty_view,rv_pub);
        // The first page is requested as soon as the views and adapter exist, so the reply has an
        // adapter to fill.
        refreshData();
    }

    @Override
    protected void setListener() {
        topBarView.showLBackATitle(view -> finish(),"优惠课程");
        refresh_pub.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadmoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        mCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position is used directly as an index into mData, so mData and the adapter's rows
            // must stay in the same order.
            CourseListItemBean bean = mData.get(position);
            Intent intent = new Intent(this, CourseInfoActivity.class);
            intent.putExtra("courseId",bean.getCourse_id());
            intent.putExtra("courseName",bean.getCourse_name());
            // course_type is sent as a String by concatenating with "", so a type of 1 arrives as
            // "1".
            intent.putExtra("course_type",bean.getCourse_type()+"");
            startActivity(intent);
        });
    }

    private void refreshData() {
        page = 0;
        mPresenter.getVipCourseData(page);
    }

    private void loadmoreData() {
        // page is not incremented here because getVipCourseData does that on each reply; after two
        // replies, for example, load-more requests page 2.
        mPresenter.getVipCourseData(page);
    }

    @Override
    public void ShowLoadView() {

    }

    @Override
    public void hideLoadingDialog() {
        super.hideLoadingDialog();
        // Both indicators are stopped whatever started the request, so a finished refresh or
        // load-more never leaves a spinner running.
        refresh_pub.finishLoadMore();
        refresh_pub.finishRefresh();
    }

    @Override
    public void getVipData(MemberCenterData data) {

    }

    @Override
    public void getVipCourseData(List<CourseListItemBean> list) {
        // A null reply, or one with fewer items than AppConfig.PAGE_MAX, is treated as the last
        // page and turns off further load-more.
        refresh_pub.setNoMoreData(list == null || list.size() < AppConfig.PAGE_MAX);
        // A page value of 0 means this reply answers a refresh, so the old rows are dropped before
        // the new ones are added.
        if (page == 0){
            mData.clear();
        }
        if(list != null){
            mData.addAll(list);
        }
        mCourseAdapter.notifyDataSetChanged();
        // The increment also happens for a null or empty reply.
        page ++;
    }


    @Override
    public void ErrorData() {

    }

    @Override
    public void NoData() {

    }

    @Override
    public void NoNetWork() {

    }

    @Override
    public void getPayInfo(MemberPayInfoBean bean) {

    }
}
