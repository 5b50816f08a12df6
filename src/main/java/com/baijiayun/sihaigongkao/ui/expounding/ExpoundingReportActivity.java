/*
 * Shows an essay practice report and lets the user open its analysis. It reads report_id or
 * exem_id from the intent, asks the presenter for the matching report, and fills the header texts
 * and per-question list in showData. report_id wins when both are present. For a mock-exam report,
 * showData keeps the returned id so the analysis button can open ExpoundingActivity in type 2 with
 * it. The loading dialog shown in initView is hidden when the presenter calls StopResh.
 */
package com.baijiayun.sihaigongkao.ui.expounding;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.TestDataListAdapter;
import com.baijiayun.sihaigongkao.bean.ExpoundingReportBean;
import com.baijiayun.sihaigongkao.mvp.contract.ExpoundingReportContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.ExpoundingReportPresenter;
import com.wangxiao.baselib.util.ToastUtil;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.MvpActivity;

//申论报告
public class ExpoundingReportActivity extends MvpActivity<ExpoundingReportPresenter> implements ExpoundingReportContranct.ExpoundingReportView {

    @BindView(R.id.essay_tb1)
    TopBarView essayTb1;
    @BindView(R.id.kjmc)
    TextView kjmc;
    @BindView(R.id.jjsj)
    TextView jjsj;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_achievement)
    TextView tvAchievement;
    @BindView(R.id.test_data_list)
    RecyclerView testDataList;

    @BindView(R.id.topic_analysis)
    TextView topicAnalysis;
    //报告id
    private String report_id;

    //模拟试题的id
    private String exem_id;
    //模拟试卷报告的id
    private String dataBeanId;

    @Override
    protected ExpoundingReportPresenter onCreatePresenter() {
        return new ExpoundingReportPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setOrientationPORTRAIT();
        setContentView(R.layout.activity_expounding_report);
        // Binding must follow setContentView, since views are looked up in the content just set.
        // The annotated fields are null before this.
        ButterKnife.bind(this);

        showLoadingDialog("加载中···");
        essayTb1.showLBackATitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        }, "练习报告");
        //需要报告id
        report_id = getIntent().getStringExtra("report_id");
        exem_id = getIntent().getStringExtra("exem_id");


        testDataList.setLayoutManager(new LinearLayoutManager(this));
        testDataList.setNestedScrollingEnabled(false);
        testDataList.setHasFixedSize(false);

        // If both ids are empty, no request is sent and the loading dialog from above stays up.
        if (!TextUtils.isEmpty(report_id)) {
            //真题进入的报告
            mPresenter.getReportInfo(report_id);
        } else if (!TextUtils.isEmpty(exem_id)) {
            //模拟试卷进入的报告
            mPresenter.shenExem_getReportinfo(exem_id);
        }



    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        topicAnalysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExpoundingReportActivity.this, ExpoundingActivity.class);
                intent.putExtra("type", 2);
                // For a mock report, dataBeanId stays null until showData runs, so a tap before
                // the data arrives sends a null report_id.
                if (!TextUtils.isEmpty(report_id)) {
                    intent.putExtra("report_id", report_id);
                } else if (!TextUtils.isEmpty(exem_id)) {
                    intent.putExtra("report_id", dataBeanId);
                }
                startActivity(intent);
            }
        });
    }


    @Override
    public void showErrorTst(String error) {
        ToastUtil.showToast(this,error);
    }

    @Override
    public void StopResh() {
        hideLoadingDialog();
    }

    @Override
    public void showData(ExpoundingReportBean.DataBean dataBean) {
        kjmc.setText("考卷名称: " + dataBean.getReport_name());
        jjsj.setText("交卷时间: " + dataBean.getSubmit_time());
        // Duration and beat rate are shown exactly as returned, with no label added.
        tv_time.setText(dataBean.getDuration());
        tvAchievement.setText(dataBean.getBeat_rate());
        TestDataListAdapter testDataListAdapter = new TestDataListAdapter(dataBean.getQues_list_info());
        testDataList.setAdapter(testDataListAdapter);


        // Only a mock report needs its id kept; a real-paper report reuses report_id from the
        // intent.
        if (!TextUtils.isEmpty(exem_id)) {
            //模拟考试报告
            this.dataBeanId = dataBean.getId();
        }

    }


    @Override
    public void NoData() {

    }

    @Override
    public void hidLoadDiaLog() {

    }

    @Override
    public void showLoadDiaLog(String msg) {

    }
}
