/*
 * Resets or changes a password using a phone number, an SMS code and the new password entered
 * twice. The title depends on the "xiugai" intent extra. One TextWatcher on all four fields
 * recomputes, after every edit, whether the get-code and submit buttons are enabled. The get-code
 * button also stays disabled while the 60-second resend countdown runs, tracked by isCountDown.
 * When the presenter reports success, the stored user is cleared, all tracked activities are
 * closed and the welcome screen is opened. Two eye icons switch each password field between hidden
 * and plain text.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.publicui.WelecomActivity;
import com.baijiayun.sihaigongkao.xApp;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.callback.MyDialogListener;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.ForgetPwdContranct;
import com.bralabex.wheateandtest.mvp.presenter.ForgetPwdPresenter;

/**
 * 忘记密码 界面
 */
public class ForgetPwdActivity extends MvpActivity<ForgetPwdPresenter> implements
        ForgetPwdContranct.ForgetPwdView, TextWatcher {

    private EditText account, smscode, password, aginpwd;
    private TextView smscodeget;
    private Toolbar toolbar;
    private Button forget_sign_in_finish_bt;
    private CountDownTimer countDownTimer;
    /**
     * Set by the countdown timer and read in afterTextChanged, so typing during the countdown
     * cannot re-enable the get-code button.
     */
    private boolean isCountDown;
    /**
     * Whether the first password field currently shows plain text; it starts false, matching the
     * hidden state.
     */
    boolean etPwdType = false;
    boolean etPwdType2 = false;
    private ImageView ivLookPwd,iv_lookPwd2;

    /**
     * Drops an insertion whose text is exactly one space by returning an empty string; returning
     * null accepts any other input unchanged. A pasted string that contains spaces among other
     * characters is therefore accepted.
     */
    private InputFilter filter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return TextUtils.equals(" ", source) ? "" : null;
        }
    };

    @Override
    protected ForgetPwdPresenter onCreatePresenter() {
        return new ForgetPwdPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setOrientationPORTRAIT();
        setContentView(R.layout.activity_forget_password);
        toolbar = getViewById(R.id.toolbar);
        TextView tv = getViewById(R.id.tv_title);
        // An extra that is missing or 0 gives the forgot-password title; any other value gives the
        // change-password title.
        if (getIntent().getIntExtra("xiugai", 0) == 0) {
            tv.setText("忘记密码");
        } else {
            tv.setText("修改密码");
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        account = getViewById(R.id.forget_account);
        smscode = getViewById(R.id.forget_smscode);
        password = getViewById(R.id.forget_resetpwd);
        aginpwd = getViewById(R.id.forget_aginpwd);
        // setFilters replaces the field's whole filter array, so any filters set on these fields
        // elsewhere no longer apply.
        password.setFilters(new InputFilter[]{filter});
        aginpwd.setFilters(new InputFilter[]{filter});

        smscodeget = getViewById(R.id.forget_smscodeget);
        // Both buttons start disabled; only afterTextChanged enables them once the inputs qualify.
        smscodeget.setEnabled(false);

        forget_sign_in_finish_bt = getViewById(R.id.forget_sign_in_finish_bt);
        forget_sign_in_finish_bt.setEnabled(false);
        ivLookPwd =  getViewById(R.id.iv_lookPwd);
        iv_lookPwd2 = getViewById(R.id.iv_lookPwd2);
    }

    @Override
    protected void setListener() {

        // Both clicks are handled by onClick below, which dispatches on the view id.
        smscodeget.setOnClickListener(this);
        forget_sign_in_finish_bt.setOnClickListener(this);
        // The same watcher on all four fields means an edit in any of them re-evaluates both
        // buttons.
        account.addTextChangedListener(this);
        smscode.addTextChangedListener(this);
        aginpwd.addTextChangedListener(this);
        password.addTextChangedListener(this);
        ivLookPwd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // 切换隐藏显示
                if (etPwdType) {
                    // 隐藏密码
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance()); // 隐藏
                    etPwdType = false;
                    ivLookPwd.setImageResource(R.drawable.ic_password_close);
                    password.setSelection(password.getText()
                            .length()); // 光标置于最后字符
                } else {
                    // 显示密码
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance()); // 显示
                    ivLookPwd.setImageResource(R.drawable.ic_password_open);
                    etPwdType = true;
                    password.setSelection(password.getText()
                            .length()); // 光标置于最后字符
                }
            }
        });

        iv_lookPwd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the first eye icon, applied to the confirmation field with its
                // own flag.
                if (etPwdType2){
                    etPwdType2 = false;
                    iv_lookPwd2.setImageResource(R.drawable.ic_password_close);
                    aginpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    aginpwd.setSelection(aginpwd.getText().length());
                }else {
                    iv_lookPwd2.setImageResource(R.drawable.ic_password_open);
                    etPwdType2 = true;
                    aginpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    aginpwd.setSelection(aginpwd.getText().length());
                }


            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_back) {
            finish();
        } else if (v.getId() == R.id.forget_smscodeget) {
            mPresenter.getSmsCode(account.getText().toString(),"2");
        } else if (v.getId() == R.id.forget_sign_in_finish_bt) {

            // This is the only place the two passwords are compared. Empty fields cannot reach it,
            // because the button is enabled only when all fields are non-empty.
            if (!TextUtils.equals(password.getText().toString(), aginpwd.getText().toString())) {
                showToast("两次输入的密码不一致");
                return;
            }
            // Argument order is phone, new password, then SMS code.
            mPresenter.getResetPwd(account.getText().toString(), password.getText().toString(), smscode.getText().toString());

        }
    }


    //发送验证码成功
    @Override
    public void isSuccessCode(String phone, String activityKey) {
        //发送验证码成功就启用计时器,成功发送60s后，才能重新发送
        if (countDownTimer != null) {
            // Cancels any earlier timer so two countdowns never write to the same label.
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // 60 000 ms total, ticking every 1000 ms. For example, 45 300 ms remaining gives 45300 /
        // 1000 = 45 and the label "45s后重发".
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                isCountDown = true;
                smscodeget.setEnabled(false);
                smscodeget.setText(millisUntilFinished / 1000 + "s后重发");
            }

            @Override
            public void onFinish() {
                // Re-enables the button whatever the phone field holds; afterTextChanged applies
                // the phone check again on the next edit.
                isCountDown = false;
                smscodeget.setEnabled(true);
                smscodeget.setText("重新获取");
            }
        }.start();
        showToast("验证码已发送至您手机,请注意查收,60秒后可再次获取!");
    }

    //重置密码成功,请登录
    @Override
    public void ForgetPwdSuccess() {
        showToast("修改密码成功,请重新登录");
        // Clears the stored user, closes every tracked activity, then opens the welcome screen.
        mApp.getIntances().clearUserInfo();
        xApp.getXInstance().removeAllActivity();
        startActivity(new Intent(this, WelecomActivity.class));
    }

    @Override
    public void showErrorToast(String msg) {
        showToast(msg);
    }

    @Override
    public void showDiaLogMsg(String msg) {
        // A one-button dialog whose callbacks both do nothing.
        showMdDiaLog("", msg, new MyDialogListener() {
            @Override
            public void onFirst() {

            }

            @Override
            public void onSecond() {

            }
        }, new String[]{"确定", ""});
    }

    @Override
    public void showLoadView(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void closeLoadView() {
        hideLoadingDialog();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String etA = account.getText().toString();
        String etS = smscode.getText().toString();
        String etP = password.getText().toString();
        String etP2 = aginpwd.getText().toString();
        boolean acc, sms, psd, psd2;
        //手机号码为1开头的11位时才可获取验证码
        if (!TextUtils.isEmpty(etA) && etA.length() == 11 && etA.startsWith("1")) {
            acc = true;
        } else {
            acc = false;
        }

        psd = !TextUtils.isEmpty(etP);
        sms = !TextUtils.isEmpty(etS);
        psd2 = !TextUtils.isEmpty(etP2);
        // Sending a code needs a valid phone and no running countdown.
        if (acc && !isCountDown) {
            smscodeget.setEnabled(true);
        } else {
            smscodeget.setEnabled(false);
        }
        // Submit needs a valid phone and non-empty code and passwords; whether the passwords match
        // is checked only on click.
        if (acc && psd && sms && psd2) {
            forget_sign_in_finish_bt.setEnabled(true);
        } else {
            forget_sign_in_finish_bt.setEnabled(false);
        }
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_window_bg;
    }


    @Override
    protected void onDestroy() {

        // Cancelling stops tick callbacks from updating the label after the activity is destroyed.
        if (countDownTimer != null)
            countDownTimer.cancel();

        super.onDestroy();
    }
}
