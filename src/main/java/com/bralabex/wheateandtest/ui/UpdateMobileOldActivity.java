/*
 * First step of changing the phone number: shows the current number from the app's stored user
 * info, requests an SMS code for it, and submits the typed code. On success it opens
 * UpdateMobileNewActivity. Requesting a code disables the button. A successful reply starts a
 * 60-second countdown and stores the mobile and code from the response. The next button later
 * sends those stored values with the typed code. downTimer also acts as a flag: it is non-null
 * only while a countdown runs, and both showErrorMsg and onDestroy check it.
 */
package com.bralabex.wheateandtest.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.R;
import com.bralabex.wheateandtest.bean.LoginUserBean;
import com.bralabex.wheateandtest.bean.SmsCodeBean;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.UpdateMobileContractOld;
import com.bralabex.wheateandtest.mvp.presenter.UpdateMobileOldPresenter;
import com.bralabex.wheateandtest.util.ToActivityUtil;

public class UpdateMobileOldActivity extends MvpActivity<UpdateMobileOldPresenter> implements UpdateMobileContractOld.UpdateMobiletOldView {
    private TopBarView rl_title;

    private TextView oldMobile;
    private EditText et_sms;
    private TextView next;
    private TextView lianxi;

    private TextView bt_sms_get;
    private String curMobile;
    private String curSmscode;
    /**
     * Non-null only between start and onFinish or onDestroy, which both reset it to null.
     */
    private CountDownTimer downTimer;


    @Override
    protected UpdateMobileOldPresenter onCreatePresenter() {

        return new UpdateMobileOldPresenter(this);
    }

    @Override
    protected void setListener() {
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If next is tapped before any code reply, curMobile and curSmscode are still null
                // and are sent that way.
                mPresenter.updMobileOld(mApp.getIntances().getUerInfo().getMobile(), et_sms.getText().toString(), curMobile, curSmscode);
            }
        });

        //获取验证码
        bt_sms_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled at once so repeated taps cannot fire several requests while one is
                // pending; it is enabled again by showErrorMsg when no countdown runs, or by the
                // countdown's onFinish.
                bt_sms_get.setEnabled(false);
                mPresenter.getSmsCode(mApp.getIntances().getUerInfo().getMobile(), "3");
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setOrientationPORTRAIT();
        setContentView(R.layout.activity_update_mobile_old);
        rl_title = this.getViewById(R.id.update_title);
        rl_title.showLBackATitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, "验证当前手机号");
        oldMobile = this.getViewById(R.id.oldMobile);
        et_sms = this.getViewById(R.id.update_sms);
        next = this.getViewById(R.id.next);
        lianxi = this.getViewById(R.id.lianxi);
        //获取验证码
        bt_sms_get = this.getViewById(R.id.update_sms_get);
        oldMobile.setText(mApp.getIntances().getUerInfo().getMobile());
        lianxi.setText(Html.fromHtml("若该手机号不再使用，<font color='#01a161'><small>请联系客服</small></font>"));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void updMobileOld(LoginUserBean bean) {
        // This screen is not finished, so back from the new-number step returns here.
        ToActivityUtil.toNextActivity(this, UpdateMobileNewActivity.class);

    }

    @Override
    public void getSmsCode(SmsCodeBean bean) {
        showToast("获取验证码成功");
        //计时开始
        downTimer = new CountDownTimer(1000 * 60, 1000) {

            @Override
            public void onTick(long l) {
                // Integer division drops the remainder, e.g. l = 59,990 gives 59, so the label
                // reads 重新获取(59) and counts down to 1 before onFinish.
                int i = (int) (l / 1000);
                bt_sms_get.setText("重新获取(" + i + ")");
                //设置不可点击获取状态和文字快样式
                bt_sms_get.setTextColor(getResources().getColor(R.color.color_text_999));
                bt_sms_get.setBackground(getResources().getDrawable(R.drawable.bg_fa_radiu_4));
            }

            @Override
            public void onFinish() {
                bt_sms_get.setText("获取验证码");
                //设置可点击获取状态和文字快样式
                bt_sms_get.setTextColor(getResources().getColor(R.color.white));
                bt_sms_get.setBackground(getResources().getDrawable(R.drawable.bg_main_radiu_4));
                // Enabled again only here or in showErrorMsg, so a new code cannot be requested
                // during the 60 seconds.
                bt_sms_get.setEnabled(true);
                downTimer = null;
            }
        };
        downTimer.start();

        // Kept for the next button, which sends them to updMobileOld together with the typed code.
        curMobile = bean.getData().getMobile();
        curSmscode = bean.getData().getCode();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        // If a countdown is already running from an earlier success, a later error leaves the
        // button disabled so the cooldown is not cut short.
        if (downTimer == null) {
            bt_sms_get.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the views of a destroyed activity.
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
        super.onDestroy();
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
