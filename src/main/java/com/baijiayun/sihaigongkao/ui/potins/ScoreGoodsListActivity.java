/*
 * Shows a paged, pull-to-refresh list of goods that can be exchanged for points, with a link to
 * the exchange history and a tap-through to each item's detail screen. Both refreshData and
 * loadmoreData ask the presenter for the page held in page. The goodsList callback appends the
 * returned rows to mData, which backs the adapter, and then advances page. stopRefresh ends
 * whichever refresh or load-more animation is running. When a detail screen returns RESULT_OK,
 * that result is passed on to this screen's caller and the list reloads from the first page.
 */
package com.baijiayun.sihaigongkao.ui.potins;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.ScoreGoodsAdapter;
import com.baijiayun.sihaigongkao.bean.ScoreGoodsDetailsBean;
import com.baijiayun.sihaigongkao.bean.ScoreGoodsListBean;
import com.baijiayun.sihaigongkao.mvp.contract.ScoreGoodsContract;
import com.baijiayun.sihaigongkao.mvp.presenter.ScoreGoodsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bease.MvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商品列表
 */
public class ScoreGoodsListActivity extends MvpActivity<ScoreGoodsPresenter> implements ScoreGoodsContract.View {

    private TopBarView top_bar;
    private RecyclerView rv;
    private SmartRefreshLayout refresh;
    /**
     * Backing list handed to the adapter when it is built, so it is changed in place and followed
     * by notifyDataSetChanged rather than replaced.
     */
    private ArrayList<ScoreGoodsListBean.GoodsListBean> mData;
    private ScoreGoodsAdapter mAdapter;
    private String user_score;
    /**
     * Next page index to request; refreshData resets it to 0 and goodsList increments it only
     * after a response arrives.
     */
    private int page;

    @Override
    protected ScoreGoodsPresenter onCreatePresenter() {
        return new ScoreGoodsPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_score_goods_list);
        top_bar = findViewById(R.id.top_bar);
        rv = findViewById(R.id.rv);
        refresh = findViewById(R.id.refresh);
        mData = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ScoreGoodsAdapter(mData);
        mAdapter.setEmptyView(R.layout.empty_view, rv);
        rv.setAdapter(mAdapter);
        // Starts the first load as soon as the views exist.
        refreshData();
    }

    @Override
    protected void setListener() {
        top_bar.showRMore("积分商城", "兑换记录", v -> {
            finish();
        }, v -> {
            startActivity(new Intent(ScoreGoodsListActivity.this, ScorePayHistoryActivity.class));
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            jump2Details(mData.get(position));
        });
        refresh.setOnRefreshListener(refreshLayout -> refreshData());
        refresh.setOnLoadMoreListener(refreshLayout -> loadmoreData());
    }

    private void jump2Details(ScoreGoodsListBean.GoodsListBean bean) {
        Intent intent = new Intent(ScoreGoodsListActivity.this, ScoreGoodsDetailsActivity.class);
        intent.putExtra("goods_id", bean.getId());
        // Request code 99 is the one matched in onActivityResult.
        startActivityForResult(intent, 99);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            // Forwards the success to this screen's caller so it can react, then reloads from page
            // 0.
            setResult(Activity.RESULT_OK);
            refreshData();
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    private void refreshData() {
        page = 0;
        mPresenter.goodsList(0, page);
    }

    private void loadmoreData() {
        // Leaves page unchanged, because goodsList already advanced it after the previous
        // response; after the first page this requests page 1.
        mPresenter.goodsList(0, page);
    }

    @Override
    public void goodsList(ScoreGoodsListBean bean) {
        user_score = bean.getUser_score();
        List<ScoreGoodsListBean.GoodsListBean> data = bean.getGoods_list();
        // A short page ends paging: if PAGE_MAX were 10, a response of 7 rows would disable
        // load-more, and a null list also counts as no more data.
        refresh.setNoMoreData(data == null || data.size() < AppConfig.PAGE_MAX);
        // Clears only on a fresh load, so load-more pages append to the rows already shown.
        if (page == 0) mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
        page++;
    }

    @Override
    public void stopRefresh() {
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public void goodsView(ScoreGoodsDetailsBean bean) {

    }

    @Override
    public void score_pay(boolean success) {

    }
}
