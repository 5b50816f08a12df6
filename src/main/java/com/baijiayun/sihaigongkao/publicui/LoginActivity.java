/*
 * Login screen that hosts a phone-code fragment and an account-password fragment and relays their
 * input to LoginPresenter, which answers through the LoginView callbacks. Account, code and guest
 * logins are blocked until isProvacyChecked is set. WX login flows from a WXLoginEvent, to a token
 * request, to a union-id bind check, and then either to the shared success path or to
 * WxBindMobileActivity. The success path stores the encrypted mobile, sets the push alias and
 * posts LoginStateEvent(1), which this activity itself receives and finishes on. EventBus
 * registration is made in initView and undone in onDestroy.
 */
package com.baijiayun.sihaigongkao.publicui;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.event.LoginStateEvent;
import com.baijiayun.sihaigongkao.event.WXLoginEvent;
import com.baijiayun.sihaigongkao.fragment.LoginAccountFragment;
import com.baijiayun.sihaigongkao.fragment.LoginPhoneFragment;
import com.baijiayun.sihaigongkao.mvp.presenter.LoginPresenter;
import com.baijiayun.sihaigongkao.ui.MainActivity1;
import com.baijiayun.sihaigongkao.ui.WxBindMobileActivity;
import com.baijiayun.sihaigongkao.umeng.UMengHelper;
import com.wangxiao.baselib.util.ToastUtil;
import com.bralabex.wheateandtest.bde.DES;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bean.BindMbileByUnionIdBean;
import com.bralabex.wheateandtest.bean.LoginData;
import com.bralabex.wheateandtest.bean.WxAccessTokenBean;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.callback.MyDialogListener;
import com.bralabex.wheateandtest.mvp.contranct.LoginContranct;
import com.bralabex.wheateandtest.util.SharedPrefsUtil;
import com.bralabex.wheateandtest.util.ToActivityUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends MvpActivity<LoginPresenter> implements LoginContranct.LoginView {

    /**
     * Starts as a bare Fragment so the first switchFragment call has a non-null current fragment
     * that differs from the target.
     */
    Fragment mCurrentFragment = new Fragment();
    private Toolbar toolbar;
    private TextView tv_hint;
    private TextView tv_register;
    private FrameLayout login_container;
    private LoginPhoneFragment loginPhoneFragment;
    private LoginAccountFragment loginAccountFragment;
    FragmentTransaction transaction;
    /**
     * Decides whether closing falls back to guest login or just finishes, and whether setLoginData
     * requests test library data.
     */
    private boolean fromWelcome;
    /**
     * With 60, the countdown emits 60, 59 … 0, one per second.
     */
    private long countTime = 60;
    Disposable subscribe;
    private ImageView iv_back;
    /**
     * Public so the fragments can set it; it gates account, code and guest login, but not SMS code
     * requests or WX login.
     */
    public boolean isProvacyChecked;
    /**
     * Kept between the token and bind-check callbacks so it can be handed to the bind screen.
     */
    private String union_id;

    @Override
    protected LoginPresenter onCreatePresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        fromWelcome = getIntent().getBooleanExtra("fromWelcome", false);
        toolbar = findViewById(R.id.toolbar);
        tv_hint = findViewById(R.id.tv_hint);
        tv_register = findViewById(R.id.tv_register);
        login_container = findViewById(R.id.login_container);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setImageResource(R.drawable.ic_knows_close);
        iv_back.setOnClickListener(v -> {
            userCancelLogin();
        });
        loginPhoneFragment = LoginPhoneFragment.newInstance();
        loginAccountFragment = LoginAccountFragment.newInstance();
        changeToPhoneFragment();
        tv_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToActivityUtil.toNextActivity(LoginActivity.this, SmsCodeActivity.class);
            }
        });
        // Clears all of this app's notifications when the login screen opens.
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
        // EventBus throws on a second registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }


    public void loginAccount(String phone, String code) {
        if (!isProvacyChecked) {
            showToast("您必须先同意隐私政策才能登录");
            return;
        }
        // Account login passes the two fields as a two-element array to the presenter.
        mPresenter.getGank(new String[]{phone, code});
    }

    public void loginCode(String phone, String code) {
        if (!isProvacyChecked) {
            showToast("您必须先同意隐私政策才能登录");
            return;
        }
        mPresenter.mobile_login(phone, code, "1");
    }

    public void getSmsCode(String phone) {
        mPresenter.getSmsCode(phone, "4");
    }


    public void changeToPhoneFragment() {
        switchFragment(loginPhoneFragment);
        toolbar.setTitle("手机号登录");
        tv_hint.setVisibility(View.VISIBLE);
    }

    public void changeToAccountFragment() {
        switchFragment(loginAccountFragment);
        toolbar.setTitle("账号密码登录");
        tv_hint.setVisibility(View.INVISIBLE);
    }

    /**
     * Does nothing when the target is already current; the first switch adds the fragment to the
     * container, and later switches only hide and show, so each fragment keeps its state.
     */
    private void switchFragment(Fragment targetFragment) {
        hideKeyboard();
        transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != targetFragment) {
            transaction.hide(mCurrentFragment);
            mCurrentFragment = targetFragment;
            if (!targetFragment.isAdded()) {
                transaction.add(R.id.login_container, targetFragment).show(targetFragment).commit();
            } else {
                transaction.show(targetFragment).commit();
            }
        }
    }

    /**
     * Close button handler: from the welcome flow, closing means entering as a guest.
     */
    private void userCancelLogin() {
        if (fromWelcome) {
            loginGuest();
        } else {
            finish();
        }
    }

    private void loginGuest() {
        if (!isProvacyChecked) {
            showToast("您必须先同意隐私政策才能登录");
            return;
        }
        mPresenter.loginGuest();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void showLoadDialog(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void hindDialog() {
        hideLoadingDialog();
    }

    @Override
    public void showDialogErrorMsg(String msg) {
        showMdDiaLog("温馨提示", msg, new MyDialogListener() {
            @Override
            public void onFirst() {

            }

            @Override
            public void onSecond() {

            }
        }, new String[]{"确定", ""});
    }

    @Override
    public void LoginSuccess(LoginData info) {
        setLoginData(info);
    }

    private void setLoginData(LoginData info) {
        try {
            // Encrypts the mobile number followed by a comma and stores it under the "last_user"
            // key; a failure is only logged, so login still proceeds.
            String s = DES.encryptDES(info.getMobile() + ",", "CHANGEME");
            SharedPrefsUtil.putValue(this, "last_user", "last_user", s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (fromWelcome){
            mPresenter.getTestLibData(info);
        }
        // The push alias uses uid, falling back to id when uid is empty.
        if (android.text.TextUtils.isEmpty(info.getUid())) {
            UMengHelper.setAlias(getApplicationContext(), info.getId());
        } else {
            UMengHelper.setAlias(getApplicationContext(), info.getUid());
        }
        // This activity's own LoginStateEvent subscriber receives the event and finishes the
        // screen.
        EventBus.getDefault().post(new LoginStateEvent(1));
    }

    @Override
    public void ToMainActivity() {
        ToActivityUtil.toNextActivityAndFinish(this, MainActivity1.class);
        finish();
    }

    @Override
    public void ToSelectAddress() {
        Intent intent = new Intent(this, KnortSelectAddressActivity.class);
        // Makes the region screen open the main screen after saving, rather than posting a result
        // event.
        intent.putExtra("jump2Main", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void getSmsCodeSuccess() {
        showToast("验证码已发送");
        // The countdown starts only after the server confirms the code was sent.
        startCountDownTimer();
    }

    @Override
    public void getTokenByWxCodeSuccess(BaseCommonBean<WxAccessTokenBean> bean) {
        // Continues only with a non-empty unionid; otherwise the loading dialog shown by the WX
        // event handler is dismissed.
        if (bean.getData() != null && bean.getData().getWeixin_data() != null && !TextUtils.isEmpty(bean.getData().getWeixin_data().getUnionid())) {
            union_id = bean.getData().getWeixin_data().getUnionid();
            mPresenter.checkBindMbileByUnionId(bean.getData().getWeixin_data().getUnionid());
        } else {
            hideLoadingDialog();
            showToast("微信登陆失败，请稍后重试");
        }
    }

    @Override
    public void getTokenByWxCodeError(String msg) {
        hideLoadingDialog();
        ToastUtil.showToast(mActivity, msg);
    }

    @Override
    public void checkBindMbileByUnionIdSuccess(BaseCommonBean<BindMbileByUnionIdBean> bean) {
        hideLoadingDialog();
        if (bean.getData() != null) {
            // A bound account with user info takes the same success path as normal login; an
            // unbound one goes to the bind screen with the union id and the welcome flag.
            if (bean.getData().isHas_bind()) {
                if (bean.getData().getUser_info() != null) {
                    setLoginData(bean.getData().getUser_info());
                } else {
                    ToastUtil.showToast(mActivity, "登录失败，请稍后重试!");
                }

            } else {
                Intent intent = new Intent(mActivity, WxBindMobileActivity.class);
                intent.putExtra("union_id", union_id);
                intent.putExtra("fromWelcome", fromWelcome);
                startActivity(intent);
            }
        } else {
            ToastUtil.showToast(mActivity, "登录失败，请稍后重试!");
        }
    }

    // Emits the remaining seconds (countTime down to 0) to the phone login fragment
    private void startCountDownTimer() {
        // take(countTime + 1) yields 61 ticks, and map turns tick n into 60 − n, so tick 0 gives
        // 60 and tick 60 gives 0; errors are swallowed.
        subscribe = Flowable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(countTime + 1)
                .subscribeOn(Schedulers.io())
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) {
                        return countTime - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Ticks arriving while the account fragment is shown are dropped, not queued.
                    if (mCurrentFragment instanceof LoginPhoneFragment) {
                        ((LoginPhoneFragment) mCurrentFragment).startCountDownTimer(aLong);
                    }
                }, e -> {

                });

    }

    /**
     * No thread mode is given, so this runs on the thread that posts the event.
     */
    @Subscribe
    public void onEvent(LoginStateEvent event) {
        if (event.getState() == 1) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WXLoginEvent event) {
        // Only WX type 1 is handled here; other types are ignored.
        if (event.getWxType() == 1) {
            showLoadDialog("登录中...");
            mPresenter.getTokenByWxCode(event.getWxCode());
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the interval so no ticks reach a destroyed fragment.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void deleteAccountSuccess() {

    }

    @Override
    protected int getStatusBarColor() {
        // Status bar colour used by the base activity for this screen.
        return R.color.color_window_bg;
    }
}
