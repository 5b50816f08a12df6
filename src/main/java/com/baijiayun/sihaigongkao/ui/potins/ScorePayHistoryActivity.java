/*
 * Lists the user's points-exchange records page by page, with pull-to-refresh and load-more, and
 * opens a detail screen for a tapped record. initView requests the first page, and later pages use
 * curPage, which payHistory advances only when a non-empty page arrives. A refresh resets curPage
 * and the no-more-data flag before it requests page 0.
 */
package com.baijiayun.sihaigongkao.ui.potins;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.ScorePayHistoryAdapter;
import com.baijiayun.sihaigongkao.bean.ScorePayHistoryBean;
import com.baijiayun.sihaigongkao.mvp.contract.ScorePayHistoryContract;
import com.baijiayun.sihaigongkao.mvp.presenter.ScorePayHistoryPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wangxiao.baselib.itemDecoration.SimpleItemDecoration;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bease.MvpActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 积分兑换记录
 */
public class ScorePayHistoryActivity extends MvpActivity<ScorePayHistoryPresenter> implements ScorePayHistoryContract.View {

    private TopBarView top_bar;
    private RecyclerView rv;
    private SmartRefreshLayout refresh;
    /**
     * Backing list shared with the adapter; it is edited in place and then announced with
     * notifyDataSetChanged.
     */
    private ArrayList<ScorePayHistoryBean> mData;
    private ScorePayHistoryAdapter mAdapter;
    /**
     * Index of the next page to request.
     */
    private int curPage;

    @Override
    protected ScorePayHistoryPresenter onCreatePresenter() {
        return new ScorePayHistoryPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_score_pay_history);
        top_bar = findViewById(R.id.top_bar);
        rv = findViewById(R.id.rv);
        refresh = findViewById(R.id.refresh);
        mData = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new SimpleItemDecoration(this));
        mAdapter = new ScorePayHistoryAdapter(mData);
        mAdapter.setEmptyView(R.layout.empty_view, rv);
        rv.setAdapter(mAdapter);
        curPage = 0;
        mPresenter.payHistory(curPage);
    }

    @Override
    protected void setListener() {
        top_bar.showLBackATitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, "兑换记录");
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the page after the last one received, since payHistory increments
                // curPage on each non-empty response.
                mPresenter.payHistory(curPage);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh.setNoMoreData(false);//恢复上拉状态
                curPage = 0;
                mPresenter.payHistory(curPage);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ScorePayHistoryActivity.this, ScorePayHistoryDetailsActivity.class);
                // Passes the whole record as a Serializable extra under "details", which the
                // detail screen reads back.
                intent.putExtra("details", (Serializable) mData.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void payHistory(List<ScorePayHistoryBean> payHistory) {
        // An empty or null page marks the end of paging and leaves both mData and curPage
        // unchanged, so rows already shown stay on screen.
        if (payHistory == null || payHistory.isEmpty()) {
            refresh.setNoMoreData(true);
        } else {
            // Clears only when page 0 was the one requested, so a refresh replaces the rows and a
            // load-more appends to them.
            if (curPage == 0) mData.clear();
            // A page shorter than PAGE_MAX is treated as the last one; it is still added to the
            // list, but load-more stops after it.
            if (payHistory.size() < AppConfig.PAGE_MAX) refresh.setNoMoreData(true);
            mData.addAll(payHistory);
            mAdapter.notifyDataSetChanged();
            curPage++;
        }
    }

    @Override
    public void stopRefresh() {
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }
}
