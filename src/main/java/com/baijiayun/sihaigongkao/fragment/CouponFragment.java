/*
 * Shows a pull-to-refresh list of coupons for one category, given by the integer "type" argument.
 * Setup builds the list, an adapter over a shared data list and an empty view, then starts an
 * automatic refresh. Each refresh asks the presenter for the coupons of that type. The presenter
 * answers through getCouponSuccess, which refills the shared list, or through showErrorTst or
 * NoNetWork, which end the refresh as failed. Load-more is turned off, so every refresh reloads
 * the whole list.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.CouponAdapter;
import com.baijiayun.sihaigongkao.bean.CouponListbean;
import com.baijiayun.sihaigongkao.mvp.contract.CouponContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.CouponPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bralabex.wheateandtest.bease.MvpFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends MvpFragment<CouponPresenter> implements CouponContranct.CouponView {
    @Override
    protected CouponPresenter onCreatePresenter() {
        return new CouponPresenter(this);
    }

    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    /**
     * The adapter keeps this same list instance, so results are copied into it rather than
     * replacing it, and the adapter sees them after notifyDataSetChanged.
     */
    List<CouponListbean> datas;
    CouponAdapter couponAdapter;
    private int type;

    /**
     * The type travels in the arguments bundle so it is there again when the view is built, and it
     * is read back with a default of 0.
     */
    public static CouponFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        CouponFragment ad = new CouponFragment();
        ad.setArguments(bundle);
        return ad;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_coupon);
        type = getArguments().getInt("type", 0);
        smartRefreshLayout = getViewById(R.id.refreshLayout);
        smartRefreshLayout.setEnableLoadMore(false);
        recyclerView = getViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        datas = new ArrayList<>();
        // The type is passed on to the adapter too, so rows can depend on the coupon category.
        couponAdapter = new CouponAdapter(getContext(), datas, type);
        couponAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(
                R.layout.empty_view, null));
        recyclerView.setAdapter(couponAdapter);
        // autoRefresh starts the header animation and refresh cycle without a pull gesture, so the
        // first load looks the same as a manual refresh.
        smartRefreshLayout.autoRefresh();
        setListener();

    }

    @Override
    protected void setListener() {
        super.setListener();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Every pull fetches the same type again; nothing is paged.
                mPresenter.getCoupon(type);
            }
        });
    }

    @Override
    public void getCouponSuccess(List<CouponListbean> list) {
        // Clearing before adding replaces the old rows; an empty result leaves the list empty and
        // the empty view visible.
        datas.clear();
        datas.addAll(list);
        smartRefreshLayout.finishRefresh();
        couponAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorTst(String msg) {
        // Passing false ends the refresh as unsuccessful, so the header stops spinning but the old
        // rows stay.
        smartRefreshLayout.finishRefresh(false);
        showToast(msg);
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    public void NoNetWork() {
        smartRefreshLayout.finishRefresh(false);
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
}
