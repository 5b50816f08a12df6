/*
 * Lists the report categories and opens the report form for the one tapped. initView asks the
 * presenter for the list. getReportListData stores it and builds a new adapter over it. A tap
 * forwards that row's type_id, plus the user_id this activity was started with, to ReportActivity.
 */
package com.baijiayun.sihaigongkao.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.ReportListAdapter;
import com.baijiayun.sihaigongkao.bean.ReportListBean;
import com.baijiayun.sihaigongkao.mvp.contract.ReportListContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.ReportListPresenter;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.util.ToActivityUtil;

import java.util.List;

public class ReportListActivity extends MvpActivity<ReportListPresenter> implements ReportListContranct.ReportListView {
    TopBarView updateTitle;
    ListView listview;
    ReportListAdapter adapter;

    /**
     * Null until getReportListData runs; the item click indexes into it by position.
     */
    List<ReportListBean.DataBean> data;

    @Override
    protected ReportListPresenter onCreatePresenter() {
        return new ReportListPresenter(this);
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setOrientationPORTRAIT();
        setContentView(R.layout.report_list_view);
        listview = getViewById(R.id.listview);
        updateTitle = getViewById(R.id.update_title);
        updateTitle.showLBackATitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, "匿名举报");

        mPresenter.getReportList();
    }

    @Override
    protected void setListener() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // user_id is relayed from this activity's own Intent, and type_id is turned into a
                // string for the extra.
                ToActivityUtil.toNextActivity(ReportListActivity.this, ReportActivity.class, new String[][]{{"type_id", data.get(position).getType_id() + ""}, {"user_id", getIntent().getStringExtra("user_id")}});
            }
        });
    }

    @Override
    public void getReportListData(List<ReportListBean.DataBean> data) {
        // Each delivery replaces both the list and the adapter, so the list view shows only the
        // latest data.
        this.data = data;
        adapter = new ReportListAdapter(data, this);
        listview.setAdapter(adapter);
    }

    @Override
    public void showErrorTst(String msg) {
        showToast(msg);
    }

    @Override
    public void hidLoadDiaLog() {
        hideLoadingDialog();
    }

    @Override
    public void showLoadDiaLog(String msg) {
        showLoadingDialog(msg);
    }
}
