/*
 * Shows one message requested by its Umid extra and records in shared preferences whether any
 * unread messages remain. initView reads the extra, looks up the views and asks the presenter for
 * data at once. The presenter answers through showSuccess or one of the state methods. The
 * loading, network-error, no-data and error states are all drawn into the same FrameLayout. Each
 * error state's retry calls ShowLoadView and repeats the same request.
 */
package com.baijiayun.sihaigongkao.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.MessageInfoBean;
import com.baijiayun.sihaigongkao.mvp.contract.MessageinfoContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.MessageInfoPresenter;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.util.EmptyViewUtils;
import com.bralabex.wheateandtest.util.SharedPrefsUtil;

public class MessageInfoActivity extends MvpActivity<MessageInfoPresenter> implements MessageinfoContranct.MessageinfoView {
    private TopBarView               mTobBarView;
    private FrameLayout     mFrameLayout;
    private ScrollView              load_src;
    private RelativeLayout          context_ll;
    private TextView                course_list_lvf;
    private TextView                title_tv;
    /**
     * Message id taken from the launching intent. It is null if the extra was not supplied, and
     * every retry sends this same value.
     */
    private String                  Umid;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setOrientationPORTRAIT();
        setContentView(R.layout.activity_message_info);
        Umid = getIntent().getStringExtra("Umid");
        mTobBarView = getViewById(R.id.message_tb);
        mFrameLayout        = getViewById(R.id.fl_empty_view);
        load_src            = getViewById(R.id.load_src);
        context_ll          = getViewById(R.id.context_ll);
        course_list_lvf     = getViewById(R.id.course_list_lvf);
        title_tv            = getViewById(R.id.title_tv);
        // The request goes out as soon as the views are found; its result arrives through
        // showSuccess or one of the state callbacks below.
        mPresenter.getMessageInfoData(Umid);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mTobBarView.showLBackATitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, "消息");
    }
    @Override
    public void ShowLoadView() {
        EmptyViewUtils.showLoading(mFrameLayout);
    }

    @Override
    public void NoNetWork() {
        // All three error states share the same retry: show the loading view again, then
        // re-request with the same Umid.
        EmptyViewUtils.showNetErrorEmpty(mFrameLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowLoadView();
                mPresenter.getMessageInfoData(Umid);
            }
        });
    }

    @Override
    public void NoData() {
        EmptyViewUtils.showNoDataEmpty(mFrameLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowLoadView();
                mPresenter.getMessageInfoData(Umid);
            }
        });
    }

    @Override
    public void ErrorData() {
        EmptyViewUtils.showErrorDataEmpty(mFrameLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowLoadView();
                mPresenter.getMessageInfoData(Umid);
            }
        });
    }

    @Override
    protected MessageInfoPresenter onCreatePresenter() {
        return new MessageInfoPresenter(this);
    }

    @Override
    public void showSuccess(MessageInfoBean messageInfoBean) {
        // Clears the empty-state overlay, then swaps the loading scroll view for the content
        // layout before filling in the title and body.
        EmptyViewUtils.showSuccessDataEmpty(mFrameLayout);
        load_src.setVisibility(View.GONE);
        context_ll.setVisibility(View.VISIBLE);
        title_tv.setText(messageInfoBean.getData().getMessage_title());
        course_list_lvf.setText(messageInfoBean.getData().getMessage_content());
        // The null check must stay first so the equals calls never run on null. A null, "" or "0"
        // value stores false under message_new; any other string, such as "3", stores true.
        if (messageInfoBean.getData().getUnread_number() == null || messageInfoBean.getData().getUnread_number().equals("") || messageInfoBean.getData().getUnread_number().equals("0")) {
            SharedPrefsUtil.putValue(this, "message_new", "message_new", false);
        } else {
            SharedPrefsUtil.putValue(this, "message_new", "message_new", true);
        }
    }
}
