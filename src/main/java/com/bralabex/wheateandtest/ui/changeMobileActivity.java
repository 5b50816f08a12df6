/*
 * Runs the second step of changing the account's mobile number. It shows the new number from the
 * intent extra "newMobile", asks the presenter for an SMS code as soon as the view is built, and
 * submits the typed code. Presenter results come back through the view interface: getSmsCode
 * starts a 60-second resend countdown and keeps the mobile and code from the response,
 * showErrorMsg reports failures, and updMobileOld saves the new number locally and closes the
 * screen. While countDownTimer is non-null, an error does not re-enable the resend button.
 */
package com.bralabex.wheateandtest.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.R;
import com.bralabex.wheateandtest.bde.DES;
import com.bralabex.wheateandtest.bean.LoginData;
import com.bralabex.wheateandtest.bean.LoginUserBean;
import com.bralabex.wheateandtest.bean.SmsCodeBean;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.UpdateMobileContractOld;
import com.bralabex.wheateandtest.mvp.presenter.UpdateMobileOldPresenter;
import com.bralabex.wheateandtest.util.GsonTools;
import com.bralabex.wheateandtest.util.SharedPrefsUtil;

public class changeMobileActivity extends MvpActivity<UpdateMobileOldPresenter> implements UpdateMobileContractOld.UpdateMobiletOldView {
    private TopBarView topBarView;
    private TextView newMobile, bt_sms_get, next,lianxi;
    private EditText et_sms;
    /**
     * Both come from the last successful SMS-code response and are sent with the typed code on
     * submit; they stay null until a code request succeeds.
     */
    private String curMobile, curSmscode;
    /**
     * Non-null only while a resend countdown runs; onFinish and onDestroy set it back to null.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected UpdateMobileOldPresenter onCreatePresenter() {
        return new UpdateMobileOldPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setOrientationPORTRAIT();
        setContentView(R.layout.activity_update_mobile_change);
        topBarView = getViewById(R.id.update_title);
        topBarView.showLBackATitle(view -> finish(), "新手机号");
        newMobile = getViewById(R.id.newMobile);
        et_sms = getViewById(R.id.update_sms);
        next = getViewById(R.id.next);
        bt_sms_get = getViewById(R.id.update_sms_get);
        lianxi = getViewById(R.id.lianxi);

        // Html.fromHtml renders the font tag, so the trailing phrase appears green and smaller
        // than the rest of the line.
        lianxi.setText(Html.fromHtml("若该手机号不再使用，<font color='#01a161'><small>请联系客服</small></font>"));

        newMobile.setText(getIntent().getStringExtra("newMobile"));

        //获取验证码
        mPresenter.getSmsCodenew(getIntent().getStringExtra("newMobile"), "3", "1");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        next.setOnClickListener(v -> {
            // Sends the new number, the code the user typed, and the pair saved by getSmsCode;
            // before any code response arrives, the last two are null.
            mPresenter.updMobileNew(getIntent().getStringExtra("newMobile"), et_sms.getText().toString(), curMobile, curSmscode);
        });
        bt_sms_get.setOnClickListener(v -> {
            // Disabled before the request so repeated taps cannot fire several; a failure or the
            // end of the countdown enables it again.
            bt_sms_get.setEnabled(false);
            mPresenter.getSmsCodenew(getIntent().getStringExtra("newMobile"), "3", "1");
        });
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        // An error that arrives during a countdown leaves the button disabled until onFinish.
        if (countDownTimer == null) {
            bt_sms_get.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching this activity's views after it is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void showLoading(String title) {
        showLoadingDialog(title);
    }

    @Override
    public void hindLoad() {
        hideLoadingDialog();
    }

    @Override
    public void getSmsCode(SmsCodeBean bean) {
        showToast("获取验证码成功");
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59 400 ms left shows as "(59)".
                String until = String.valueOf((int) (millisUntilFinished / 1000));
                bt_sms_get.setText("重新获取" + "(" + until + ")");
                bt_sms_get.setTextColor(getResources().getColor(R.color.color_text_999));
                bt_sms_get.setBackground(getResources().getDrawable(R.drawable.bg_fa_radiu_4));
            }

            @Override
            public void onFinish() {
                bt_sms_get.setText("获取验证码");
                bt_sms_get.setTextColor(getResources().getColor(R.color.white));
                bt_sms_get.setBackground(getResources().getDrawable(R.drawable.bg_main_radiu_4));
                bt_sms_get.setEnabled(true);
                et_sms.setEnabled(true);
                // Clearing the field lets a later failure in showErrorMsg re-enable the button.
                countDownTimer = null;
            }
        }.start();
        // bean.getData() must be non-null here.
        curMobile = bean.getData().getMobile();
        curSmscode = bean.getData().getCode();
    }

    @Override
    public void updMobileOld(LoginUserBean bean) {
        showErrorMsg(bean.getMsg());
        //修改成功保存
        LoginData uerInfo = mApp.getIntances().getUerInfo();
        uerInfo.setMobile(getIntent().getStringExtra("newMobile"));
        try {
            // Stores the encrypted new number plus a trailing comma under "last_user"; if
            // encryption throws, only the stack trace is printed and the user_info save below
            // still runs.
            SharedPrefsUtil.putValue(this, "last_user", "last_user", DES.encryptDES(getIntent().getStringExtra("newMobile") + ",", "YOUR_DES_KEY"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Persists the whole updated user object as JSON under "user_info".
        SharedPrefsUtil.putValue(this, "user_info", "user_info", GsonTools.GsonToString(uerInfo));

        // The no-argument Handler posts to the looper of the thread that creates it, and the
        // screen closes 2 seconds after the message is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }
}
