/*
 * Shows a paged list of earnings records in a pull-to-refresh list and loads each page through a
 * presenter. initView builds the list and asks for page 0; pulling down resets to page 0, and
 * loading more asks for the current page. The presenter answers through SuccessData, NoData,
 * NoNetWork or ErrorData, and each of these stops both spinners. CurrentPage is shared by all of
 * these methods: it rises by one only after a successful page, and while it is 0 a result replaces
 * the rows instead of adding to them.
 */
package com.baijiayun.sihaigongkao.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.adapter.EarningsRecordAdapter;
import com.bralabex.wheateandtest.bean.EarningsRecord;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.mvp.contranct.EarningsRecordListContranct;
import com.bralabex.wheateandtest.mvp.presenter.EarningsRecordListPresent;

import java.util.ArrayList;
import java.util.List;

public class EarningsRecordListActivity extends MvpActivity<EarningsRecordListPresent> implements EarningsRecordListContranct.EarningsRecordListView {
    private SmartRefreshLayout smart_refresh;
    private TopBarView pravice_tb;
    /**
     * Number of the next page to request; 0 also tells SuccessData and NoData to replace the rows
     * rather than append.
     */
    private int CurrentPage=0;

    /**
     * Rows shown by the adapter; changed in place and never reassigned, with the adapter notified
     * after each change.
     */
    private List<EarningsRecord.DataBean> dataBeans;
    private RecyclerView list;

    //收益记录
    private EarningsRecordAdapter adapter;

    @Override
    protected EarningsRecordListPresent onCreatePresenter() {
        return new EarningsRecordListPresent(this);
    }

    @Override
    protected void initView(Bundle bundle) {
        setOrientationPORTRAIT();//竖屏
        setContentView(R.layout.activiyt_withdrawal_record);
        pravice_tb = (TopBarView) getViewById(R.id.about_tb);
        smart_refresh = (SmartRefreshLayout) getViewById(R.id.smart_refresh);
        pravice_tb.showLBackATitle(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        },"收益记录");
        dataBeans = new ArrayList<>();
        list = (RecyclerView) getViewById(R.id.rcl_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EarningsRecordAdapter(dataBeans);
        list.setAdapter(adapter);
        // First request, made with CurrentPage still 0, so its result fills an empty list.
        mPresenter.getEarningsRecordList(CurrentPage);

        adapter.setEmptyView(LayoutInflater.from(EarningsRecordListActivity.this).inflate(R.layout.empty_view, null));
    }


    @Override
    protected void processLogic(Bundle bundle) {


    }

    @Override
    protected void setListener() {
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Reuses CurrentPage, which SuccessData has already advanced: after pages 0 and 1
                // have loaded it is 2, so page 2 is requested.
                mPresenter.getEarningsRecordList(CurrentPage);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 0 makes the next SuccessData clear the old rows before adding the
                // new ones.
                CurrentPage=0;
                mPresenter.getEarningsRecordList(CurrentPage);
            }
        });

    }

    @Override
    public void ShowLoadView() {

    }

    @Override
    public void SuccessData(EarningsRecord earningsRecord) {
        smart_refresh.finishRefresh();
        smart_refresh.finishLoadMore();
        // Example: after a refresh the page is 0, so the rows are cleared, the new ones are added
        // and the page becomes 1; a later load-more asks for page 1 and appends its rows.
        if (CurrentPage==0){
            dataBeans.clear();
        }
        dataBeans.addAll(earningsRecord.getData());
        adapter.notifyDataSetChanged();
        CurrentPage++;
    }

    @Override
    public void NoNetWork() {
        smart_refresh.finishRefresh();
        smart_refresh.finishLoadMore();
        showToast("网络异常");
    }

    @Override
    public void NoData() {
        smart_refresh.finishRefresh();
        smart_refresh.finishLoadMore();
        // An empty later page keeps the rows and shows a toast; an empty first page clears the
        // list, which lets the adapter show its empty view.
        if (CurrentPage!=0){
            showToast("没有更多数据了");
        }else {
            dataBeans.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void ErrorData() {
        smart_refresh.finishRefresh();
        smart_refresh.finishLoadMore();
        // The rows are left as they are and the page is not advanced, so the next load-more asks
        // for the same page again.
        if (CurrentPage!=0){
            showToast("没有更多数据了");
        }
    }
}
