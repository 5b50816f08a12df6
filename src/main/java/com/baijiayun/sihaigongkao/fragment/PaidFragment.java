/*
 * Shows a paged, pull-to-refresh list of paid orders for one order type, loaded through
 * AllOrderPresenter, which calls back into the view methods below. The first page loads when the
 * lazy view is created. Refresh, load-more and an OrderEvent with type 0 each request the page
 * held in currentPage. showSuccessData advances that counter after each delivered page, and a
 * reload resets it to 0 so the next result replaces the list instead of appending to it. Tapping
 * an item opens its order details, and the state label opens a logistics screen for one order
 * status.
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
import com.baijiayun.sihaigongkao.ui.LookDatosActivity;
import com.baijiayun.sihaigongkao.ui.OrderDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wangxiao.baselib.itemDecoration.SimpleTopAndBottomItemDecoration;
import com.bralabex.wheateandtest.bease.MvpFragment;
import com.bralabex.wheateandtest.util.ToActivityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PaidFragment extends MvpFragment<AllOrderPresenter> implements AllOrderContranct.AllOrderView {
    private SmartRefreshLayout smartRefresh;
    private RecyclerView rv;
    private OrderListAdapter mAdapter;
    /**
     * Next page to request; 0 means the next result replaces items rather than appending. It is
     * incremented only in showSuccessData, so a request that delivers nothing leaves it unchanged
     * and the same page is asked for again.
     */
    private int currentPage = 0;
    /**
     * Backing list shared with mAdapter; it is changed in place and the adapter is then notified,
     * so it must not be reassigned after the adapter is built.
     */
    private List<ObligationBean.ObligationData> items;
    private int type;


    /**
     * The type is read back in onCreateViewLazy; if no arguments are present it stays 0.
     */
    public static PaidFragment newInstance(int type){
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        PaidFragment mContentFragment = new PaidFragment();
        mContentFragment.setArguments(bundle);
        return mContentFragment;
    }
    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    protected AllOrderPresenter onCreatePresenter() {
        return new AllOrderPresenter(this);
    }
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.layout_public_refresh_rv);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type",0);
        }
        smartRefresh = (SmartRefreshLayout) getViewById(R.id.smartRefresh);
        rv = (RecyclerView) getViewById(R.id.rv);

        items = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.addItemDecoration(new SimpleTopAndBottomItemDecoration(context, 15));

        mAdapter = new OrderListAdapter(items,"已付款");
        rv.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view, rv);
        // Only this initial request passes true as the first flag; refresh, load-more and the
        // event handler all pass false.
        mPresenter.getPaidData(true,currentPage,type);
        // Listeners are attached only after smartRefresh and mAdapter exist, because setListener
        // uses both.
        setListener();
    }

    @Override
    protected void setListener() {
        super.setListener();
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.getPaidData(false,currentPage,type);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the no-more-data flag re-enables load-more after isLoadMoreData has
                // disabled it on a last page; resetting currentPage to 0 makes showSuccessData
                // clear the list before adding the reply.
                smartRefresh.setNoMoreData(false);
                currentPage = 0;
                mPresenter.getPaidData(false, currentPage,type);
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            jump2Details(items.get(position).getOid());
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ObligationBean.ObligationData item = items.get(position);
            switch (view.getId()) {
                case R.id.buy_tv:
                    jump2Details(item.getOid());
                    break;
                case R.id.order_state:
                    // Only order status "6" opens the screen, passing logisticsCom and logisticsNo
                    // as string extras; other statuses do nothing.
                    if ("6".equals(item.getOrder_status())) {
                        //物流页
                        ToActivityUtil.toNextActivity(context, LookDatosActivity.class,
                                new String[][]{{"logisticsCom", item.getLogisticsCom()},
                                        {"logisticsNo", item.getLogisticsNo()}});
                    }
                    break;
            }
        });
    }
    private void jump2Details(String orderId) {
        Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
        intent.putExtra("order_id",orderId);
        startActivityForResult(intent,99);
    }
    @Override
    public void ShowLoadView() {

    }

    @Override
    public void ShowLoadView(String Messgae) {

    }
    @Override
    public void showSuccessData(Object data) {
        // Expects the presenter to pass an ObligationBean. For example, after a refresh
        // currentPage is 0, so the list is cleared, page 0 is added and currentPage becomes 1 for
        // the next load-more.
        ObligationBean obligationBean = (ObligationBean) data;
        if (currentPage==0){
            items.clear();
        }
        items.addAll(obligationBean.getData());
        mAdapter.notifyDataSetChanged();
        currentPage++;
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
    public void hidloadView() {
    }
    @Override
    public void StopResh() {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }
    @Override
    public void isLoadMoreData(boolean isData) {
        // isData false marks the list as exhausted, which blocks load-more until a refresh or an
        // OrderEvent clears the flag.
        smartRefresh.setNoMoreData(!isData);
    }

    @Override
    public void showErrorToast(String msg) {
        showToast(msg);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus rejects a second registration of the same subscriber, so the check prevents
        // this when the view is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering together with the view stops onEvent from reaching smartRefresh after the
        // view is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
    @Subscribe
    public void onEvent(OrderEvent event) {
        // Only event type 0 reloads from page 0, in the same way as a pull-to-refresh.
        if (event.getEventType() == 0) {
            smartRefresh.setNoMoreData(false);
            currentPage = 0;
            mPresenter.getPaidData(false, currentPage,type);
        }
    }
}
