/*
 * Lists refundable courses with paging, pull-to-refresh and load-more. page holds the next page to
 * request. The first load, a refresh and a return with result 99 all reset it to 0 before asking
 * the presenter, while load-more asks for the current value. getSuceessData clears the list on
 * page 0, appends the new rows, sets the no-more flag when fewer than AppConfig.PAGE_MAX rows
 * arrive, and then increments page. Tapping a row passes its order and course fields on, to the
 * status screen if a refund was already requested, or else to the refund form.
 */
package com.baijiayun.sihaigongkao.ui.course.refund;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.CourseTuiFeiListAdapter;
import com.baijiayun.sihaigongkao.bean.CourseRefundListBean;
import com.baijiayun.sihaigongkao.mvp.contract.CourseRefundListContract;
import com.baijiayun.sihaigongkao.mvp.presenter.CourseRefundListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wangxiao.baselib.itemDecoration.SimpleTopAndBottomItemDecoration;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bease.MvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 可退费课程列表
 */
public class CourseRefundListActivity extends MvpActivity<CourseRefundListPresenter> implements CourseRefundListContract.View {
    /**
     * Starts at 0 and goes up by one after every successful response, even an empty one.
     */
    private int page;
    /**
     * This is the adapter's own list, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private ArrayList<CourseRefundListBean.DataBean> mData;
    private CourseTuiFeiListAdapter mAdapter;

    private TopBarView topBarView;
    private SmartRefreshLayout refresh;
    private RecyclerView rv;



    @Override
    protected CourseRefundListPresenter onCreatePresenter() {
        return new CourseRefundListPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_course_refund_list);
        topBarView = findViewById(R.id.top_bar);
        refresh = findViewById(R.id.refresh);
        rv = findViewById(R.id.rv);

        mData = new ArrayList<>();
        mAdapter = new CourseTuiFeiListAdapter(mData);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Shown by the adapter whenever mData is empty.
        mAdapter.setEmptyView(R.layout.empty_view, rv);
        rv.addItemDecoration(new SimpleTopAndBottomItemDecoration(this, 10));
        rv.setAdapter(mAdapter);
        page=0;
        mPresenter.getCourseListData(page);


    }

    @Override
    protected void setListener() {
        topBarView.showLBackATitle(v -> {
            finish();
        }, "可退费课程");

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page has already moved past the last loaded page, so this asks for the next one.
                mPresenter.getCourseListData(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 0 makes the next response replace the list instead of adding to it.
                page=0;
                mPresenter.getCourseListData(page);
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes mData directly, which is the list the adapter displays.
            CourseRefundListBean.DataBean dataBean = mData.get(position);
            Intent intent = new Intent();

            intent.putExtra("order_id", dataBean.getOrder_id());
            intent.putExtra("is_contract", dataBean.getIs_contract());
            intent.putExtra("refund_amount", dataBean.getRefund_amount());

            intent.putExtra("course_name", dataBean.getCourse_name());
            intent.putExtra("course_cover", dataBean.getCourse_cover());
            intent.putExtra("order_price", dataBean.getOrder_price());
            intent.putExtra("refund_status", dataBean.getRefund_status());


            //1-已申请退费
            if (TextUtils.equals("1",dataBean.getIs_refund())){
                intent.setClass(this, CourseRefundStatusActivity.class);
            }else {
                intent.setClass(this, CourseRefundActivity.class);
            }
            // Request code 99 pairs with the check in onActivityResult.
            startActivityForResult(intent, 99);
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful refund from CourseRefundActivity, which sets result 99, triggers a
        // reload from the first page.
        if (requestCode == 99 && resultCode == 99) {
            page =0;
            mPresenter.getCourseListData(page);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    public void getSuceessData(List<CourseRefundListBean.DataBean> data) {
        if (page == 0) {
            mData.clear();
        }
        //设置没有更多数据
        if (data == null || data.size() < AppConfig.PAGE_MAX) {
            refresh.setNoMoreData(true);
        } else {
            refresh.setNoMoreData(false);
        }
        //加载数据
        if (data != null) {
            mData.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
        //更新页码
        page++;
    }

    @Override
    public void stopRefresh() {
        // Both indicators are finished, because the same callback serves refresh and load-more.
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }
}
