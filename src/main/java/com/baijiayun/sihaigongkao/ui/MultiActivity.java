/*
 * Shows data from the presenter as a list in a RecyclerView, with pull-to-refresh and a share
 * action in the top bar. initView requests data with true, and a pull refresh requests it with
 * false. The presenter answers through showMultiData or StopResh, and both end the refresh
 * animation. The a_id from the latest data is the value the share action sends.
 */
package com.baijiayun.sihaigongkao.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.mvp.presenter.MultiPresenter;
import com.baijiayun.sihaigongkao.share.ShareUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.adapter.MultiAdapter;
import com.bralabex.wheateandtest.bean.MultiBean;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.mvp.contranct.MultiContranct;

public class MultiActivity extends MvpActivity<MultiPresenter> implements MultiContranct.MultiView {
    private TopBarView topBarView;
    private RecyclerView rv;
    private SmartRefreshLayout smart_refresh;
    private MultiAdapter mAdapter;
    /**
     * Set from each non-null result and null until the first data arrives, so a share tap before
     * then passes null.
     */
    private String a_id;
    private MultiBean.DataBean multiData;

    @Override
    protected MultiPresenter onCreatePresenter() {
        return new MultiPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setOrientationPORTRAIT();
        setContentView(R.layout.multi_view);
        topBarView = getViewById(R.id.multi_tb);
        // The share lambda reads a_id when tapped, not when it is created, so it uses the most
        // recently loaded value.
        topBarView.showRMore("综合评估", R.drawable.share_black, v -> finish(), v -> ShareUtil.getInstance(this).shareUrlNet(10,a_id,""));
        smart_refresh = getViewById(R.id.smart_refresh);
        rv = getViewById(R.id.rv);

        // Only pull-to-refresh is used; loading more is switched off.
        smart_refresh.setEnableLoadMore(false);

        rv.setLayoutManager(new LinearLayoutManager(this));
        mPresenter.getMultiData(true);
    }

    @Override
    protected void setListener() {
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getMultiData(false);
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    public void showMultiData(MultiBean.DataBean data) {
        if(data != null){
            a_id = data.getA_id();
            multiData = data;
            // A new adapter is built for every result instead of updating the old one, so each
            // refresh redraws the whole list.
            mAdapter = new MultiAdapter(this, multiData);
            rv.setAdapter(mAdapter);
        }
        // This is called even when data is null, so a refresh that returns nothing still stops
        // spinning.
        smart_refresh.finishRefresh();
    }

    /**
     * These state callbacks are left empty, so this screen shows no loading, empty or
     * network-error overlay.
     */
    @Override
    public void ShowLoadView() {

    }

    @Override
    public void NoNetWork() {

    }

    @Override
    public void NoData() {

    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void showErrorToast(String message) {
        showToast(message);
    }

    @Override
    public void StopResh() {
        smart_refresh.finishRefresh();
    }
}
