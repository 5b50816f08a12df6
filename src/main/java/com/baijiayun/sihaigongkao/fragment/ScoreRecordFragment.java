/*
 * Shows a paged, pull-to-refresh list of score history records for the type passed in the
 * arguments. onCreateViewLazy builds the list and asks the presenter for page 0. Refresh resets to
 * page 0, and load-more requests the current page. The presenter answers through scoreHistory,
 * which appends results and advances curPage, and through stopRefreshLoadMore, which ends the
 * spinners. curPage is the only paging state, and the listeners and the callback share it.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.ScoreRecordAdapter;
import com.baijiayun.sihaigongkao.bean.ScoreHistoryBean;
import com.baijiayun.sihaigongkao.mvp.contract.ScoreRecordContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.ScoreRecordPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wangxiao.baselib.itemDecoration.SimpleItemDecoration;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bease.MvpFragment;

import java.util.ArrayList;
import java.util.List;

public class ScoreRecordFragment extends MvpFragment<ScoreRecordPresenter> implements ScoreRecordContranct.View {

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView rv;

    /**
     * Index of the next page to request; it starts at 0 and rises by one after each non-empty page
     * arrives.
     */
    private int curPage;
    private int type;

    private ScoreRecordAdapter mAdapter;
    private ArrayList<ScoreHistoryBean> mData;

    /**
     * Stores type in the arguments bundle so it survives fragment recreation; onCreateViewLazy
     * reads it back with a default of 0.
     */
    public static ScoreRecordFragment newInstance(int type) {
        ScoreRecordFragment fragment = new ScoreRecordFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ScoreRecordPresenter onCreatePresenter() {
        return new ScoreRecordPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle bundle) {
        super.onCreateViewLazy(bundle);
        setContentView(R.layout.layout_public_refresh_rv);

        type = getArguments().getInt("type", 0);

        smartRefreshLayout = getViewById(R.id.smartRefresh);
        rv = getViewById(R.id.rv);
        // Must come after the smartRefreshLayout lookup, because setListener attaches its listener
        // to that view.
        setListener();

        curPage = 0;
        mData = new ArrayList<>();

        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.addItemDecoration(new SimpleItemDecoration(context));
        mAdapter = new ScoreRecordAdapter(mData);
        mAdapter.setEmptyView(R.layout.empty_view, rv);
        rv.setAdapter(mAdapter);

        mPresenter.scoreHistory(type, curPage);
    }

    @Override
    protected void setListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.scoreHistory(type, curPage);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears a no-more-data flag left by an earlier final page, so load-more works
                // again after the reload.
                smartRefreshLayout.setNoMoreData(false);
                curPage = 0;
                mPresenter.scoreHistory(type, curPage);
            }
        });
    }

    @Override
    public void scoreHistory(List<ScoreHistoryBean> list) {
        // An empty or null page only marks the end of the data; mData and curPage stay as they
        // are.
        if(list==null || list.isEmpty()) {
            smartRefreshLayout.setNoMoreData(true);
        } else {
            // A page-0 result replaces the list instead of extending it.
            if(curPage==0) mData.clear();
            // A page shorter than PAGE_MAX is taken as the last one; if PAGE_MAX were 10, a page
            // of 7 items would turn off further load-more.
            if(list.size()<AppConfig.PAGE_MAX) {
                smartRefreshLayout.setNoMoreData(true);
            }
            mData.addAll(list);
            mAdapter.notifyDataSetChanged();
            // After page 0 arrives with items, curPage becomes 1, so the next load-more asks for
            // page 1.
            curPage++;
        }
    }

    @Override
    public void stopRefreshLoadMore() {
        // Ends both indicators, since the callback does not say which one started the request.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

}
