/*
 * Runs account deletion behind an SMS check. A confirm tap reads the logged-in user's mobile
 * number and opens a dialog that shows it masked; the dialog's two callbacks ask the presenter for
 * a code and submit the entered code. getSmsCodeSuccess starts a 60-second countdown shown in the
 * dialog. deleteAccountSuccess clears the push alias, local user data and saved login, closes
 * every activity and ends the process. onDestroy disposes the countdown and dismisses the dialog
 * so neither outlives the screen.
 */
package com.baijiayun.sihaigongkao.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.dialog.DeleteAccountDialog;
import com.baijiayun.sihaigongkao.mvp.presenter.LoginPresenter;
import com.baijiayun.sihaigongkao.umeng.UMengHelper;
import com.baijiayun.sihaigongkao.view.SPUtils;
import com.baijiayun.sihaigongkao.xApp;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bde.DES;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bean.BindMbileByUnionIdBean;
import com.bralabex.wheateandtest.bean.LoginData;
import com.bralabex.wheateandtest.bean.WxAccessTokenBean;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.LoginContranct;
import com.bralabex.wheateandtest.util.SharedPrefsUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class DeleteAccountActivity extends MvpActivity<LoginPresenter> implements LoginContranct.LoginView {


    private TopBarView topBarView;
    private TextView tv_confirm;
    private String mobile;

    @Override
    protected LoginPresenter onCreatePresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_delete_account);
        topBarView = findViewById(R.id.top_bar);
        tv_confirm = findViewById(com.baijiayun.live.ui.R.id.tv_confirm);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        topBarView.showLBackATitle(v -> finish(), "注销账号");
        tv_confirm.setOnClickListener(v -> {
            getMobileAndShowDialog();
        });
    }

    /**
     * Stores the mobile only when a user record with a non-null number exists. With no user, or a
     * null number, the tap does nothing, and any exception thrown while reading turns into a
     * busy-server toast.
     */
    private void getMobileAndShowDialog() {
        try {
            LoginData uerInfo = mApp.getIntances().getUerInfo();
            if (uerInfo == null) return;
            if (uerInfo.getMobile() != null) {
                mobile = uerInfo.getMobile();
                getCode();
            }
        } catch (Exception e) {
            showToast("服务器繁忙,请稍后重试！");
        }
    }

    /**
     * An empty mobile is rejected with a toast asking the user to log in again, so showCodeDialog
     * only runs with a non-empty number.
     */
    private void getCode() {
        if (TextUtils.isEmpty(mobile)) {
            showToast("未知异常，请重新登录后重试！");
            return;
        }
        showCodeDialog();
    }

    @Override
    public void getSmsCodeSuccess() {
        showToast("验证码已发送");
        startCountDownTimer();
    }

    /**
     * Countdown length in seconds; startCountDownTimer emits countTime + 1 values.
     */
    private final long countTime = 60;

    private void showCodeDialog() {
        // Masks the middle four digits: 12345678901 becomes 123****8901. The number needs at least
        // seven characters for substring(7).
        String subMobile = mobile.substring(0, 3) + "****" + mobile.substring(7);
        // The first callback requests a code with purpose argument "5"; the second submits the
        // typed code. Both return null because their functional type requires a return value.
        mDialog = new DeleteAccountDialog(this, subMobile, () -> {
            mPresenter.getSmsCode(mobile, "5");
            return null;
        }, (code) -> {
            deleteAccount(code);
            return null;
        });
        mDialog.show();
    }

    private void deleteAccount(String code) {
        // The loading dialog stays up until hindDialog or clearInfoAndReLogin hides it.
        showLoadDialog("注销中...");
        mPresenter.deleteAccount(code);
    }

    @Override
    public void deleteAccountSuccess() {
        clear();
    }

    private void clear() {
        // Removes the push alias for the current uid first. Local data is cleared only inside its
        // callback, so the uid is still present when the call is made.
        UMengHelper.removeAlias(this, mApp.getIntances(this).getUid(), (s, s1) -> {
            clearInfoAndReLogin();
        });
    }

    private void clearInfoAndReLogin() {
        hideLoadingDialog();
        showToast("注销成功");
        mApp.getIntances().clearUserInfo();//清除用户信息
        try {
            // Replaces the remembered last user and the saved password with blank values, so
            // nothing is left to prefill; a failure here is only logged.
            SharedPrefsUtil.putValue(this, "last_user", "last_user", DES.encryptDES("", "85296347"));
            SPUtils.put(this, "user_password", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((xApp) getApplication()).removeAllActivity();
        // Kills the process 300 ms after the activity stack is emptied, so the next launch starts
        // a new process.
        new Handler().postDelayed(() -> android.os.Process.killProcess(android.os.Process.myPid()), 300);
    }

    private Disposable subscribe;
    private DeleteAccountDialog mDialog;

    /**
     * interval(0, 1 s) emits 0, 1, 2 … at once and then every second. take(61) stops after 0..60,
     * and map turns these into 60, 59 … 0, so the dialog counts 60 down to 0 over 60 seconds.
     * Ticks are delivered on the main thread and ignored once the dialog is closed.
     */
    private void startCountDownTimer() {
        subscribe = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .take(countTime + 1)
                .subscribeOn(Schedulers.io())
                .map(aLong -> countTime - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (mDialog != null && mDialog.isShowing()) mDialog.setTimer(aLong);
                }, Throwable::printStackTrace);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the interval so it cannot reach the dialog after the activity is gone.
        if (subscribe != null && (!subscribe.isDisposed())) {
            subscribe.dispose();
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void LoginSuccess(LoginData bean) {

    }

    /**
     * Presenter-facing hooks routed to the base class loading dialog.
     */
    @Override
    public void hindDialog() {
        hideLoadingDialog();
    }

    @Override
    public void showLoadDialog(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void showDialogErrorMsg(String msg) {

    }

    @Override
    public void ToMainActivity() {

    }

    @Override
    public void ToSelectAddress() {

    }

    @Override
    public void getTokenByWxCodeError(String s) {

    }

    @Override
    public void checkBindMbileByUnionIdSuccess(BaseCommonBean<BindMbileByUnionIdBean> baseCommonBean) {

    }

    @Override
    public void getTokenByWxCodeSuccess(BaseCommonBean<WxAccessTokenBean> baseCommonBean) {

    }
}
