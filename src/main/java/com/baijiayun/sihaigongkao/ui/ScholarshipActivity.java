/*
 * Shows the user's scholarship account and links to its withdrawal and earnings records. The
 * presenter is created by onCreatePresenter, and initView asks it for the balance. When
 * SuccessData arrives, the response is kept in dataBean and its three amounts are shown on screen.
 * The withdrawal button reads that stored response through checkCanCashOut and opens the web
 * withdrawal form only when the withdrawable amount parses as a positive number. Both the earnings
 * row and the card open the same earnings list screen.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bean.ScholarshipBean;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.ScholarshipContranct;
import com.bralabex.wheateandtest.mvp.presenter.ScholarshipPresent;
import com.bralabex.wheateandtest.util.ToActivityUtil;

import java.math.BigDecimal;

public class ScholarshipActivity extends MvpActivity<ScholarshipPresent> implements ScholarshipContranct.ScholarshipView {

    private LinearLayout ll_withdrawal_record;
    private LinearLayout ll_gain_recording;
    private TopBarView topBarView;
    private TextView tv_balance;
    private TextView tv_immediate_withdrawal;
    private TextView tv_stay_earnings;
    private TextView tv_all_earnings;
    /**
     * Holds the last response passed to SuccessData. It stays null until the first successful
     * load, and checkCanCashOut relies on its catch block to treat that case as nothing to
     * withdraw.
     */
    private ScholarshipBean dataBean;
    private LinearLayout card_view;

    @Override
    protected ScholarshipPresent onCreatePresenter() {
        return new ScholarshipPresent(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setOrientationPORTRAIT();
        setContentView(R.layout.activiyt_scholarship);
        ll_withdrawal_record = getViewById(R.id.ll_withdrawal_record);
        ll_gain_recording = getViewById(R.id.ll_gain_recording);
        topBarView = getViewById(R.id.about_tb);
        tv_balance = getViewById(R.id.tv_balance);
        tv_immediate_withdrawal = getViewById(R.id.tv_immediate_withdrawal);
        tv_stay_earnings = getViewById(R.id.tv_stay_earnings);
        tv_all_earnings = getViewById(R.id.tv_all_earnings);
        card_view = getViewById(R.id.card_view);
        // The left action closes the screen. The right action opens the rules article in the
        // simple web screen, using the rules label as its title.
        topBarView.showRMore("奖学金", "规则", v -> {
            finish();
        }, v -> {
            //规则说明
            String ss = "https://www.exam-site.example/portal/Article/userHelp/id/2554.html";
            WebSimpleActivity.Companion.startSimpleWeb(this, ss,"规则");
        });
        // Results come back asynchronously through the view callbacks. Only SuccessData fills the
        // fields; the other callbacks leave the screen unchanged.
        mPresenter.getScholarship();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        ll_withdrawal_record.setOnClickListener(v -> {
            //提现记录
            ToActivityUtil.toNextActivity(ScholarshipActivity.this, WithdrawalRecordActivity.class);
        });

        ll_gain_recording.setOnClickListener(v -> {
            //查看收益记录
            ToActivityUtil.toNextActivity(ScholarshipActivity.this, EarningsRecordListActivity.class);
        });

        tv_immediate_withdrawal.setOnClickListener(v -> {
            //立即提现
            if (checkCanCashOut()) {
                // The withdrawal form is a web page keyed by the uid taken from the application
                // singleton. WebActivity receives it under the "URL" extra.
                String s = "https://www.exam-site.example/Recommended/CashOut/cashOutApply?uid=" + mApp.getIntances().getUid();
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("URL", s);
                startActivity(intent);
            } else {
                showToast("可提现金额为0");
            }
        });

        // Tapping the card does the same as tapping the earnings row.
        card_view.setOnClickListener(v -> {
            ToActivityUtil.toNextActivity(ScholarshipActivity.this, EarningsRecordListActivity.class);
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

    @Override
    public void SuccessData(ScholarshipBean dataBean) {
        this.dataBean = dataBean;
        // Mapping: the main balance text shows balance_nocash, which is the same value
        // checkCanCashOut tests. The pending-earnings text shows balance_cashout, and the total
        // shows total_bonus.
        ScholarshipBean.DataBean dataBean1 = dataBean.getData();
        tv_balance.setText(dataBean1.getBalance_nocash());
        tv_stay_earnings.setText(dataBean1.getBalance_cashout());
        tv_all_earnings.setText(dataBean1.getTotal_bonus());
    }

    /**
     * Parses the withdrawable amount exactly with BigDecimal and requires it to be strictly above
     * zero. For example, "12.5" gives true and "0.00" compares equal to zero, giving false. A null
     * dataBean, a null amount, or a non-numeric string such as "" throws, and the catch turns that
     * into false.
     */
    private boolean checkCanCashOut() {
        try {
            String money = dataBean.getData().getBalance_nocash();
            BigDecimal bigDecimal1 = new BigDecimal(money);
            BigDecimal bigDecimal2 = new BigDecimal("0");
            if (bigDecimal1.compareTo(bigDecimal2) > 0) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

}
