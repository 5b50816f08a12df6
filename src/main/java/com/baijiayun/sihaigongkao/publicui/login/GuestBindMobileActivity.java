/*
 * Lets a guest user bind a mobile number by SMS code. Both TextWatchers pass the current text of
 * both fields to setBtnEnable, which enables the get-code and confirm buttons. A successful code
 * request starts a 60-second countdown that sets isCountDown, and setBtnEnable respects that flag
 * so typing cannot re-enable the button early. Confirm sends the number and code to the presenter.
 * LoginSuccess caches the encrypted number, sets the push alias and returns RESULT_OK. onDestroy
 * disposes the timer.
 */
package com.baijiayun.sihaigongkao.publicui.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.mvp.presenter.LoginPresenter;
import com.baijiayun.sihaigongkao.umeng.UMengHelper;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bde.DES;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bean.BindMbileByUnionIdBean;
import com.bralabex.wheateandtest.bean.LoginData;
import com.bralabex.wheateandtest.bean.WxAccessTokenBean;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.mvp.contranct.LoginContranct;
import com.bralabex.wheateandtest.util.SharedPrefsUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class GuestBindMobileActivity extends MvpActivity<LoginPresenter> implements LoginContranct.LoginView {

    private TopBarView top_bar;
    private EditText et_mobile;
    private EditText et_code;
    private TextView tv_get_code;
    private Button btn_confirm;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_guest_bind_mobile);
        top_bar = findViewById(R.id.top_bar);
        et_mobile = findViewById(R.id.et_mobile);
        et_code = findViewById(R.id.et_code);
        tv_get_code = findViewById(R.id.tv_get_code);
        btn_confirm = findViewById(R.id.btn_confirm);
    }

    @Override
    protected void setListener() {
        top_bar.showLBackATitle(v -> finish(), "绑定手机");
        et_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String mobile = s.toString();
                String code = et_code.getText().toString();
                // Each watcher reads the other field's current text, so both buttons are
                // re-evaluated whichever field changes.
                setBtnEnable(mobile, code);
            }
        });

        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                String mobile = et_mobile.getText().toString();
                setBtnEnable(mobile, code);
            }
        });

        tv_get_code.setOnClickListener(view -> {
            String mobile = et_mobile.getText().toString();
            // The countdown starts only from getSmsCodeSuccess, so a failed request leaves this
            // button enabled for another try.
            mPresenter.getSmsCode(mobile, "6");
        });

        btn_confirm.setOnClickListener(view -> {
            String mobile = et_mobile.getText().toString();
            String code = et_code.getText().toString();
            mPresenter.guestBindMobile(mobile, code);
        });
    }

    private void setBtnEnable(String mobile, String code) {
        // A number counts as valid when it starts with "1" and has exactly 11 characters.
        // "13800000000" passes, while "1380000000" has 10 characters and disables both buttons.
        // Get-code is additionally blocked while a countdown runs.
        if (!TextUtils.isEmpty(mobile) && mobile.startsWith("1") && mobile.length() == 11) {
            tv_get_code.setEnabled(!isCountDown);
            btn_confirm.setEnabled(!TextUtils.isEmpty(code));
        } else {
            tv_get_code.setEnabled(false);
            btn_confirm.setEnabled(false);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void ToSelectAddress() {

    }

    @Override
    public void getSmsCodeSuccess() {
        startCountDownTimer();
    }

    /**
     * Read by take and map when the timer starts, and reset to 60 when a countdown finishes.
     */
    private long countTime = 60;
    private Disposable subscribe;
    private boolean isCountDown;

    private void startCountDownTimer() {
        // interval fires immediately and then every second, and take(countTime + 1) keeps 61
        // ticks. map turns the tick numbers 0..60 into 60..0, so the label shows 60s down to 1s
        // and the last tick, 0, restores the button about 60 seconds later.
        subscribe = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .take(countTime + 1)
                .subscribeOn(Schedulers.io())
                .map(aLong -> countTime - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    // Every positive tick keeps the button disabled. The zero tick enables it
                    // directly without rechecking the mobile field.
                    if (integer > 0) {
                        isCountDown = true;
                        tv_get_code.setText(String.valueOf(integer).concat("s后重发"));
                        tv_get_code.setEnabled(false);
                    } else {
                        countTime = 60;
                        isCountDown = false;
                        tv_get_code.setText("重新获取");
                        tv_get_code.setEnabled(true);
                    }
                }, throwable -> {

                });
    }

    @Override
    public void LoginSuccess(LoginData data) {
        try {
            // The number is stored with a trailing comma, encrypted by DES.encryptDES with a fixed
            // key, under the prefs name and key "last_user".
            String mobile = data.getMobile() + ",";
            SharedPrefsUtil.putValue(GuestBindMobileActivity.this, "last_user", "last_user",
                    DES.encryptDES(mobile, "85296347"));
        } catch (Exception e) {
            // An encryption or storage failure is only printed, and the alias, toast and result
            // still follow.
            e.printStackTrace();
        }
        UMengHelper.setAlias(getApplicationContext(), data.getUid());
        showToast("绑定成功");
        // RESULT_OK is seen only by a caller that started this screen for a result.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showDialogErrorMsg(String msg) {

    }

    @Override
    public void checkBindMbileByUnionIdSuccess(BaseCommonBean<BindMbileByUnionIdBean> bindMbileByUnionIdBeanBaseCommonBean) {

    }

    @Override
    public void getTokenByWxCodeSuccess(BaseCommonBean<WxAccessTokenBean> wxAccessTokenBeanBaseCommonBean) {

    }

    @Override
    public void getTokenByWxCodeError(String code) {

    }

    @Override
    public void showLoadDialog(String title) {
        showLoadingDialog(title);
    }

    @Override
    public void hindDialog() {
        hideLoadingDialog();
    }

    @Override
    public void ToMainActivity() {

    }

    @Override
    public void deleteAccountSuccess() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the interval from updating tv_get_code after destruction. The field is
        // null when no code was ever requested.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }

    @Override
    protected LoginPresenter onCreatePresenter() {
        return new LoginPresenter(this);
    }
}
