/*
 * Loads the questions of one paper, whose id comes from the "paper_id" intent extra, and submits
 * the options marked as checked as the user's answers. initView sets up the list and, when an id
 * is present, asks the presenter for the questions. The presenter's reply arrives in fastBegin,
 * which refills the shared mData list that the adapter displays. The submit button builds answers
 * with getAnswerData, asks for confirmation when any question has no answer, and sends them
 * through the presenter. submitResult then opens the report screen and closes this one.
 */
package com.baijiayun.sihaigongkao.ui.choiceQuestion;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.KnowsFastAdapter;
import com.baijiayun.sihaigongkao.bean.FastBeginBean;
import com.baijiayun.sihaigongkao.mvp.contract.KnowsScanContract;
import com.baijiayun.sihaigongkao.mvp.presenter.KnowsScanPresenter;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.MvpActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 快速开始, 扫描答题
 */
public class KnowsScanActivity extends MvpActivity<KnowsScanPresenter> implements KnowsScanContract.View {

    private TopBarView topBarView;
    private RecyclerView rv_content;
    private TextView tv_submit;
    /**
     * The same list object is handed to the adapter in initView, so it is only cleared and
     * refilled in place; assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<FastBeginBean> mData;
    private String paper_id;
    private KnowsFastAdapter mAdapter;

    @Override
    protected KnowsScanPresenter onCreatePresenter() {
        return new KnowsScanPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_knows_scan_begin);
        paper_id = getIntent().getStringExtra("paper_id");
        topBarView = findViewById(R.id.topBarView);
        rv_content = findViewById(R.id.rv_content);
        tv_submit = findViewById(R.id.tv_submit);
        mData = new ArrayList<>();
        mAdapter = new KnowsFastAdapter(mData);
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        rv_content.setAdapter(mAdapter);
        // Without a paper id no request is made and the list stays empty, so the submit button
        // does nothing.
        if (!TextUtils.isEmpty(paper_id)) {
            mPresenter.fastBegin(paper_id);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        topBarView.showLBackATitle(v -> finish(), "录入答案");
        tv_submit.setOnClickListener(v -> {
            if (mData.isEmpty()) {
                return;
            }
            ArrayList<HashMap<String, Object>> data = getAnswerData();
            int count = data.size();
            // A shorter answer list means at least one question had no checked option. For
            // example, 10 questions with 8 answered gives 8 < 10, so the user must confirm before
            // a partial submit.
            if (count < mData.size()) {
                showConfirmDialog(data);
            } else {
                submit(data);
            }
        });
    }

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

    /**
     * The parameter shadows the field. A null reply is ignored and keeps the current list. The
     * empty view and footer are attached only once data has arrived.
     */
    @Override
    public void fastBegin(List<FastBeginBean> mData) {
        if (mData != null) {
            this.mData.clear();
            this.mData.addAll(mData);
            mAdapter.notifyDataSetChanged();
            mAdapter.setEmptyView(R.layout.empty_view, rv_content);
            mAdapter.setFooterView(LayoutInflater.from(this).inflate(R.layout.item_trans_footer,null));
        }
    }

    @Override
    public void submitResult(String result) {
        // A null result leaves the user on this screen. Otherwise the returned value is passed on
        // as the report id.
        if (result != null) {
            Intent intent = new Intent(this, AnswerReportActivity.class);
            intent.putExtra("Report_id",result);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Builds one map per answered question. The answer values of checked options are joined with
     * commas in option order, so checking the first and third options of a question gives their
     * two answers separated by ",". Questions with nothing checked are left out, and time_long is
     * always 0.
     */
    private ArrayList<HashMap<String, Object>> getAnswerData() {
        ArrayList<HashMap<String, Object>> result = new ArrayList<>();
        for (FastBeginBean bean : mData) {
            List<FastBeginBean.FastBeginOptionBean> option = bean.getOption();
            StringBuilder answerBuilder = new StringBuilder();
            for (FastBeginBean.FastBeginOptionBean optionBean : option) {
                if (optionBean.getIs_check() == 1) {
                    if (answerBuilder.length() > 0) {
                        answerBuilder.append(',');
                    }
                    answerBuilder.append(optionBean.getAnswer());
                }
            }
            if (answerBuilder.length() > 0) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("ques_id", bean.getQues_id());
                data.put("user_answer", answerBuilder.toString());
                data.put("time_long", 0);
                result.add(data);
            }
        }
        return result;
    }

    /**
     * Cancel only dismisses the dialog. Confirm submits the partial data that was collected before
     * the dialog opened.
     */
    private void showConfirmDialog(ArrayList<HashMap<String, Object>> data) {
        AppCompatDialog mDialog = new AppCompatDialog(this);
        mDialog.setContentView(R.layout.dialog_vip_expounding_hint);
        mDialog.show();
        TextView tv_msg = mDialog.findViewById(R.id.tv_msg);
        TextView tv_left = mDialog.findViewById(R.id.tv_left);
        TextView tv_right = mDialog.findViewById(R.id.tv_right);
        tv_msg.setText("您还有题目未录入答案，确定交卷？");
        tv_right.setText("交卷");
        tv_left.setText("取消");
        tv_left.setOnClickListener(v -> {
            mDialog.dismiss();
        });
        tv_right.setOnClickListener(v -> {
            submit(data);
            mDialog.dismiss();
        });
    }

    /**
     * Wraps the answer list with the paper id. The report time is always sent as 0.
     */
    private void submit(ArrayList<HashMap<String, Object>> data) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("paper_id", paper_id);
        params.put("answer_data", data);
        params.put("report_time_long", 0);
        mPresenter.submit(params);
    }

}
