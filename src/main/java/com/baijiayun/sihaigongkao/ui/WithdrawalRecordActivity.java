/*
 * Shows a paged list of withdrawal records in a RecyclerView inside a pull-to-refresh and
 * load-more layout, with the data fetched through the presenter. CurrentPage always holds the next
 * page to request: initView asks for page 0, refresh resets it to 0, and load-more asks for its
 * current value. The presenter answers through SuccessData, NoData, ErrorData or NoNetWork, and
 * each of these ends both the refresh and the load-more animation.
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
import com.bralabex.wheateandtest.adapter.WithdrawalRecordAdapter;
import com.bralabex.wheateandtest.bean.WithdrawalRecordBean;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.mvp.contranct.WithdrawalRecordContranct;
import com.bralabex.wheateandtest.mvp.presenter.WithdrawalRecordPresent;

import java.util.ArrayList;
import java.util.List;

/*提现记录*/
public class WithdrawalRecordActivity extends MvpActivity<WithdrawalRecordPresent> implements WithdrawalRecordContranct.WithdrawalRecordView {

    private TopBarView pravice_tb;
    private SmartRefreshLayout smart_refresh;
    private RecyclerView list;
    private WithdrawalRecordAdapter adapter;
    private List<WithdrawalRecordBean.DataBean> dataBeans;
    /**
     * Changed only by SuccessData (+1) and onRefresh (reset to 0), so a failed load-more asks for
     * the same page again next time.
     */
    private int CurrentPage=0;
    @Override
    protected WithdrawalRecordPresent onCreatePresenter() {
        return new WithdrawalRecordPresent(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setOrientationPORTRAIT();
        setContentView(R.layout.activiyt_withdrawal_record);

        pravice_tb = getViewById(R.id.about_tb);
        smart_refresh = getViewById(R.id.smart_refresh);

        // The adapter is built on this same list, so changes to it reach the screen only after
        // notifyDataSetChanged.
        dataBeans=new ArrayList<>();
        pravice_tb.showLBackATitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, "提现记录");
        //适配器
        list = getViewById(R.id.rcl_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithdrawalRecordAdapter(dataBeans);
        list.setAdapter(adapter);
        // Shown by the adapter while the list has no items, including after NoData on the first
        // page.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_view, null));
        mPresenter.WithdrawalRecordList(CurrentPage);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
    @Override
    protected void setListener() {
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPresenter.WithdrawalRecordList(CurrentPage);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 0 makes SuccessData clear the old rows before adding the fresh
                // first page.
                CurrentPage=0;
                mPresenter.WithdrawalRecordList(CurrentPage);
            }
        });

    }


    @Override
    public void SuccessData(WithdrawalRecordBean data) {
        smart_refresh.finishRefresh();
        smart_refresh.finishLoadMore();
        // Example: after a refresh, CurrentPage is 0, so the list is cleared, page 0 is added and
        // CurrentPage becomes 1; the next load-more then requests page 1 and appends its rows.
        if (CurrentPage == 0) {
            dataBeans.clear();
        }
        dataBeans.addAll(data.getData());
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
        // An empty page after the first one means the end of the list, so only a toast is shown.
        // An empty first page clears the rows so the empty view appears.
        if (CurrentPage != 0) {
            showToast("没有更多数据了");
        } else {
            dataBeans.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void ErrorData() {
        smart_refresh.finishRefresh();
        smart_refresh.finishLoadMore();
        // An error on the first page is silent and leaves any rows already shown in place.
        if (CurrentPage != 0) {
            showToast("没有更多数据了");
        }
    }

    @Override
    public void ShowLoadView() {

    }

}
