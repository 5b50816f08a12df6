/*
 * Lists interview question articles from category "3" page by page and, on a tap, fetches that
 * item's detail and opens its article URL in a web screen. page holds the next page to ask for:
 * refreshData sets it back to 0, and each non-empty reply to course_article advances it. An empty
 * reply marks the list as fully loaded. The presenter calls finishRefreshAndLoadMoreStatus to stop
 * the refresh and load-more indicators.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.TestDataBean;
import com.baijiayun.sihaigongkao.bean.TestInfoBean;
import com.baijiayun.sihaigongkao.mvp.contract.InterviewQuestionContract;
import com.baijiayun.sihaigongkao.mvp.presenter.InterviewQuestionPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.ui.MyWebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 面试真题
 */
public class InterviewQuestionActivity extends MvpActivity<InterviewQuestionPresenter> implements InterviewQuestionContract.View {
    private TopBarView topBarView;
    private SmartRefreshLayout smart_refresh;
    private RecyclerView rv;

    /**
     * Next page index to request. For example, after pages 0 and 1 have both returned rows it is
     * 2, and load-more asks for page 2.
     */
    private int page;
    /**
     * Backing list shared with mAdapter; the list is changed in place and then
     * notifyDataSetChanged is called.
     */
    private ArrayList<TestDataBean.TestData> mData;
    private MyAdapter mAdapter;

    @Override
    protected InterviewQuestionPresenter onCreatePresenter() {
        return new InterviewQuestionPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_interview_question);
        topBarView = (TopBarView) getViewById(R.id.topBarView);
        smart_refresh = (SmartRefreshLayout) getViewById(R.id.smart_refresh);
        rv = (RecyclerView) getViewById(R.id.rv);

        smart_refresh.setRefreshHeader(new ClassicsHeader(this));
        smart_refresh.setRefreshFooter(new ClassicsFooter(this));
        //设置分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        rv.addItemDecoration(dividerItemDecoration);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mData = new ArrayList<>();
        mAdapter = new MyAdapter(mData);
        rv.setAdapter(mAdapter);

        // Runs after smart_refresh and the adapter are set up, because refreshData resets the
        // no-more-data flag and the reply fills mData.
        refreshData();//请求数据
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        topBarView.showLBackATitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, "面试真题");
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items without a b_id have no detail to fetch, so the user gets a toast and no
                // request is sent.
                String b_id = mData.get(position).getB_id();
                if (!TextUtils.isEmpty(b_id)) {
                    mPresenter.getTestInfo(b_id);
                } else {
                    showToast("暂无该真题详情,请选择其他真题查看");
                }

            }
        });
    }

    private void loadMoreData() {
        mPresenter.course_article("3", page);//请求数据
    }

    private void refreshData() {
        page = 0;
        // Clears an earlier no-more-data state, so load-more works again after a refresh.
        smart_refresh.setNoMoreData(false);
        mPresenter.course_article("3", page);//请求数据
    }

    @Override
    public void course_article(List<TestDataBean.TestData> data) {
        // page is still 0 only for a refresh reply, or when no page has returned rows yet, so
        // those are the only cases that clear the list.
        if (page == 0) {//刷新 清空原数据
            mData.clear();
            mAdapter.notifyDataSetChanged();
        }
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
            mAdapter.notifyDataSetChanged();
            // Advances only on a non-empty reply; an empty one leaves page alone and stops further
            // loading.
            page++;
        } else {
            showToast("没有更多数据了");
            smart_refresh.setNoMoreData(true);
        }
    }

    @Override
    public void getTestInfo(TestInfoBean.DataBean dataBean) {
        // The detail screen opens only when there is a non-empty article URL; otherwise the same
        // toast as for a missing b_id is shown.
        if (dataBean == null) {
            showToast("暂无该真题详情,请选择其他真题查看");
            return;
        }
        String article_url = dataBean.getArticle_url();
        if (!TextUtils.isEmpty(article_url)) {
            Intent intent = new Intent(this, MyWebActivity.class);
            intent.putExtra("URL", article_url);
            intent.putExtra("post_title", dataBean.getPost_title());
            startActivity(intent);
        } else {
            showToast("暂无该真题详情,请选择其他真题查看");
        }
    }

    @Override
    public void finishRefreshAndLoadMoreStatus() {
        smart_refresh.finishLoadMore();
        smart_refresh.finishRefresh();
    }

    @Override
    public void ShowLoadView() {

    }

    @Override
    public void NoData() {

    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void NoNetWork() {

    }

    /**
     * One text row per item, showing its post title.
     */
    class MyAdapter extends BaseQuickAdapter<TestDataBean.TestData, BaseViewHolder> {

        public MyAdapter(List<TestDataBean.TestData> data) {
            super(R.layout.item_only_tv, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TestDataBean.TestData item) {
            helper.setText(R.id.item_tv, item.getPost_title());
        }
    }

}
