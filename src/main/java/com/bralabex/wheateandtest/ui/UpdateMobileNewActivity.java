/*
 * Collects a new phone number and, after the user confirms it in a dialog, opens
 * changeMobileActivity with the number in the "newMobile" extra. It uses the same presenter type
 * and view contract as the step that checks the current number, so it gets the same callbacks.
 * Error, loading and hide callbacks map onto the base activity's toast and loading dialog.
 */
package com.bralabex.wheateandtest.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wangxiao.baselib.views.HintDialog;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.R;
import com.bralabex.wheateandtest.bean.LoginUserBean;
import com.bralabex.wheateandtest.bean.SmsCodeBean;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.mvp.contranct.UpdateMobileContractOld;
import com.bralabex.wheateandtest.mvp.presenter.UpdateMobileOldPresenter;

public class UpdateMobileNewActivity extends MvpActivity<UpdateMobileOldPresenter> implements UpdateMobileContractOld.UpdateMobiletOldView {
    private TopBarView rl_title;
    private TextView next;
    private EditText update_mobile_new;
    private TextView lianxi;

    private String curMobile;
    private String curSmscode;


    @Override
    protected UpdateMobileOldPresenter onCreatePresenter() {

        return new UpdateMobileOldPresenter(this);
    }

    @Override
    protected void setListener() {
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number is read from the field when the button is tapped and read again on
                // confirm; any text, including an empty string, is passed on unchanged.
                new HintDialog.Builder(UpdateMobileNewActivity.this).setCancelable(true)
                        .setTitle("确认新手机号码")
                        .setContent("我们将发送验证码短信到这个手机号码：\n" + update_mobile_new.getText().toString())
                        .setLift_text("取消", null)
                        .setRight_text("确定", new HintDialog.onRightTextClickListener() {
                            @Override
                            public void onClick(View view) {
                                // This screen is not finished, so pressing back in
                                // changeMobileActivity returns here with the typed number still in
                                // place.
                                Intent intent = new Intent(UpdateMobileNewActivity.this, changeMobileActivity.class);
                                intent.putExtra("newMobile", update_mobile_new.getText().toString());
                                startActivity(intent);
                            }
                        }).show();
            }
        });


    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setOrientationPORTRAIT();
        setContentView(R.layout.activity_update_mobile_new);
        rl_title = this.getViewById(R.id.update_title);
        rl_title.showLBackATitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, "新手机号");
        update_mobile_new = this.getViewById(R.id.update_mobile_new);
        next = this.getViewById(R.id.next);
        lianxi = this.getViewById(R.id.lianxi);
        // Html.fromHtml turns the markup into styled text, so only the trailing "请联系客服" part is
        // green and smaller.
        lianxi.setText(Html.fromHtml("若该手机号不再使用，<font color='#01a161'><small>请联系客服</small></font>"));

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void updMobileOld(LoginUserBean bean) {
        // Presenter success callback: shows the same confirmation text as the next button and
        // reads the number field when the callback arrives.
        new HintDialog.Builder(this).setCancelable(true)
                .setTitle("确认新手机号码")
                .setContent("我们将发送验证码短信到这个手机号码：\n" + update_mobile_new.getText().toString())
                .setLift_text("取消", null)
                .setRight_text("确定", new HintDialog.onRightTextClickListener() {
                    @Override
                    public void onClick(View view) {


                    }
                }).show();

    }

    @Override
    public void getSmsCode(SmsCodeBean bean) {

    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);

    }

    @Override
    public void hindLoad() {
        hideLoadingDialog();

    }
}
