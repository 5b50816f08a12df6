/*
 * Shows a paged, pull-to-refresh list of pending-payment orders, loaded through AllOrderPresenter.
 * currentPage holds the next page to ask for. Refresh, an OrderEvent of type -1 or 0, and the
 * first load all start again from page 0. Load-more reuses the current value. showSuccessData
 * clears the shared items list on page 0, appends each page and advances the counter. Tapping a
 * row or its buy_tv child opens OrderDetailsActivity for that order id. The fragment is registered
 * on EventBus only between onViewCreated and onDestroyView.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.OrderListAdapter;
import com.baijiayun.sihaigongkao.bean.ObligationBean;
import com.baijiayun.sihaigongkao.event.OrderEvent;
import com.baijiayun.sihaigongkao.mvp.contract.AllOrderContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.AllOrderPresenter;
import com.baijiayun.sihaigongkao.ui.OrderDetailsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wangxiao.baselib.itemDecoration.SimpleTopAndBottomItemDecoration;
import com.bralabex.wheateandtest.bease.MvpFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ObligationFragment extends MvpFragment<AllOrderPresenter> implements AllOrderContranct.AllOrderView {

    private SmartRefreshLayout smartRefresh;
    private RecyclerView rv;
    private OrderListAdapter mAdapter;
    private List<ObligationBean.ObligationData> items;
    /**
     * Index of the next page to request. It is reset to 0 by refresh and events, and incremented
     * by one after each successful page.
     */
    private int currentPage=0;
    private int current;

    @Override
    protected AllOrderPresenter onCreatePresenter() {
        return new AllOrderPresenter(this);
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.layout_public_refresh_rv);
        smartRefresh=(SmartRefreshLayout) getViewById(R.id.smartRefresh);
        rv=(RecyclerView) getViewById(R.id.rv);
        items = new ArrayList<>();
        // The adapter is built on the items list itself, so changing items and then calling
        // notifyDataSetChanged updates the rows.
        mAdapter = new OrderListAdapter(items, "待付款");
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.addItemDecoration(new SimpleTopAndBottomItemDecoration(context, 15));
        rv.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view, rv);
        // The first load passes true; refresh, load-more and events pass false.
        mPresenter.getObligationData(true,currentPage);
        setListener();
    }

    @Override
    protected void setListener() {
        super.setListener();
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears any earlier no-more-data state so load-more works again after a reload.
                smartRefresh.setNoMoreData(false);
                currentPage = 0;
                mPresenter.getObligationData(false,currentPage);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for currentPage, which showSuccessData has already moved past the last page
                // received.
                mPresenter.getObligationData(false,currentPage);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the buy_tv child reacts, and it opens the same details screen as a tap on
                // the row.
                if (view.getId() == R.id.buy_tv) {
                    String id = items.get(position).getOid();
                    jump2Details(id);
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String id = items.get(position).getOid();
                jump2Details(id);
            }
        });
    }

    /**
     * Opens the order details with request code 99, and flags that the screen was opened from the
     * order list.
     */
    private void jump2Details(String id){
        Intent intent=new Intent(getContext(), OrderDetailsActivity.class);
        intent.putExtra("order_id",id);
        intent.putExtra("from_order_list",true);
        startActivityForResult(intent,99);
    }


    @Override
    public void NoNetWork() {

    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void NoData() {

    }

    /**
     * Example: refresh sets the page to 0, and a reply of 10 orders clears the list, adds 10 and
     * sets the page to 1. A load-more then asks for page 1, appends the next batch and sets the
     * page to 2. Only the refresh spinner is finished here.
     */
    @Override
    public void showSuccessData(Object responseObject) {
        ObligationBean data = (ObligationBean) responseObject;
        if (currentPage==0) {
            items.clear();
        }
        items.addAll(data.getData());
        mAdapter.notifyDataSetChanged();
        currentPage+=1;
        smartRefresh.finishRefresh();
    }

    @Override
    public void ShowLoadView() {

    }

    /**
     * Ends both the refresh and the load-more spinners.
     */
    @Override
    public void StopResh() {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    @Override
    public void isLoadMoreData(boolean hasNextPage) {
        // When hasNextPage is false, the layout is put into no-more-data state, which stops
        // further load-more.
        smartRefresh.setNoMoreData(!hasNextPage);
    }

    @Override
    public void showErrorToast(String msg) {
        showToast(msg);
    }

    @Override
    public void ShowLoadView(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void hidloadView() {
        hideLoadingDialog();
    }


    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard avoids a second register call for the same subscriber, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops onEvent from reaching smartRefresh and the presenter once the
        // view is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(OrderEvent event) {
        int type = event.getEventType();
        // Only event types -1 and 0 reload the list from page 0; other types are ignored.
        if (type == -1 || type == 0) {
            smartRefresh.setNoMoreData(false);
            currentPage = 0;
            mPresenter.getObligationData(false, currentPage);
        }
    }
}
