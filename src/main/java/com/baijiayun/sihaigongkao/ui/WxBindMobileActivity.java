/*
 * Binds a phone number to the account identified by the "union_id" extra, verified by an SMS code.
 * Text watchers keep the get-code and confirm buttons enabled only for plausible input. The
 * get-code and confirm taps validate input and call the presenter, which answers through the
 * onSuccess and onError callbacks. A delivered code starts a 60-second RxJava countdown on the
 * get-code button, and isCountDown makes the watchers keep that button disabled meanwhile. A
 * successful bind stores the encrypted mobile, routes onward when the screen came from the welcome
 * flow, sets the push alias, posts a login event and finishes.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.apiBody.WxBindMobileBody;
import com.baijiayun.sihaigongkao.apiBody.WxBindMobileSmsBody;
import com.baijiayun.sihaigongkao.bean.WxBindMobileBean;
import com.baijiayun.sihaigongkao.event.LoginStateEvent;
import com.baijiayun.sihaigongkao.ext.CateExtKt;
import com.baijiayun.sihaigongkao.mvp.contract.WxBindMobileContract;
import com.baijiayun.sihaigongkao.mvp.presenter.WxBindMobilePresenter;
import com.baijiayun.sihaigongkao.publicui.KnortSelectAddressActivity;
import com.baijiayun.sihaigongkao.umeng.UMengHelper;
import com.blankj.utilcode.util.RegexUtils;
import com.wangxiao.baselib.util.ToastUtil;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bde.DES;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bean.BindMbileByUnionIdBean;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.util.SharedPrefsUtil;
import com.bralabex.wheateandtest.util.ToActivityUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class WxBindMobileActivity extends MvpActivity<WxBindMobilePresenter> implements WxBindMobileContract.View {

    /**
     * Filled by ButterKnife.bind in initView; these fields are null until then.
     */
    @BindView(R.id.wx_bind_top_bar)
    TopBarView top_bar;
    @BindView(R.id.wx_bind_et_mobile)
    EditText et_mobile;
    @BindView(R.id.wx_bind_et_code)
    EditText et_code;
    @BindView(R.id.wx_bind_tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.wx_bind_btn_confirm)
    Button btn_confirm;

    private String union_id;
    /**
     * When true, a successful bind also opens the next screen of the welcome flow.
     */
    private boolean fromWelcome;

    /**
     * True while the countdown shows seconds left; setBtnEnable reads it so typing cannot
     * re-enable the get-code button early.
     */
    private boolean isCountDown;
    /**
     * Length of the countdown in seconds; it is set back to 60 when a countdown reaches zero.
     */
    private long countTime = 60;
    /**
     * Handle of the running countdown, disposed in onDestroy.
     */
    private Disposable subscribe;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wx_bind_mobile);
        // Must come after setContentView, so that the annotated views can be found.
        ButterKnife.bind(this);
        top_bar.showLBackATitle(v -> finish(), "绑定手机号");
        union_id = getIntent().getStringExtra("union_id");
        fromWelcome = getIntent().getBooleanExtra("fromWelcome", false);

    }

    @Override
    protected void setListener() {
        et_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher reads the other field too, so a change in either field recomputes
                // both buttons.
                String mobile = s.toString();
                String code = et_code.getText().toString();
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

        tv_get_code.setOnClickListener(v -> {
            String mobile = et_mobile.getText().toString();
            if (TextUtils.isEmpty(mobile)) {
                showToast("请输入手机号");
                return;
            }
            if (!RegexUtils.isMobileSimple(mobile)) {
                showToast("手机号格式不正确");
                return;
            }
            // The request result comes back through onSuccessGetSmsCode, which starts the
            // countdown, or through onErrorGetSmsCode.
            mPresenter.getSmsCode(new WxBindMobileSmsBody(mobile, "4"));
        });

        btn_confirm.setOnClickListener(v -> {
            String mobile = et_mobile.getText().toString();
            String code = et_code.getText().toString();

            if (TextUtils.isEmpty(mobile)) {
                showToast("请输入手机号");
                return;
            }
            if (!RegexUtils.isMobileSimple(mobile)) {
                showToast("手机号格式不正确");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                showToast("请输入验证码");
                return;
            }
            // The request result comes back through onSuccessWxBindMobile or onErrorWxBindMobile.
            mPresenter.wxBindMobile(new WxBindMobileBody(mobile, union_id, code));

        });

    }

    private void setBtnEnable(String mobile, String code) {
        // Needs exactly 11 characters starting with "1". Example: "1380013" disables both buttons;
        // "13800138000" with an empty code enables only get-code, and only when no countdown is
        // running.
        if (TextUtils.isEmpty(mobile) || !mobile.startsWith("1") || mobile.length() != 11) {
            tv_get_code.setEnabled(false);
            btn_confirm.setEnabled(false);
        } else {
            tv_get_code.setEnabled(!isCountDown);
            btn_confirm.setEnabled(!TextUtils.isEmpty(code));
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected WxBindMobilePresenter onCreatePresenter() {
        return new WxBindMobilePresenter(this);
    }


    @Override
    public void ShowLoadView() {

    }

    @Override
    public void NoData() {

    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void NoNetWork() {

    }

    private void startCountDownTimer() {
        // interval emits 0, 1, 2, … starting at once, and take(countTime + 1) keeps 61 values,
        // which map to 60 down to 0. So the button shows "60s后重发" straight away, counts down once
        // a second, and at 0 shows "重新获取" and is enabled again.
        subscribe = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .take(countTime + 1)
                .subscribeOn(Schedulers.io())
                .map(aLong -> countTime - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (aLong > 0) {
                        isCountDown = true;
                        tv_get_code.setText(String.valueOf(aLong) + "s后重发");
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
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the timer from touching views after the activity is gone.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }

    @Override
    public void onSuccessGetSmsCode(BaseCommonBean<WxBindMobileBean> bean) {
        startCountDownTimer();
    }

    @Override
    public void onErrorGetSmsCode(BaseCommonBean bean) {
        ToastUtil.showToast(mActivity, bean.getMsg());
    }

    @Override
    public void onSuccessWxBindMobile(BaseCommonBean<BindMbileByUnionIdBean> bean) {
        // Without user info there is no mobile or id to store, so the bind is reported as failed
        // and the screen stays open.
        if (bean.getData() == null || bean.getData().getUser_info() == null) {
            ToastUtil.showToast(mActivity, "绑定失败，请稍后重试");
            return;
        }
        try {
            // The mobile with a trailing comma is DES-encrypted and stored under "last_user". A
            // failure here is only logged and the bind flow continues.
            String muser = DES.encryptDES(bean.getData().getUser_info().getMobile() + ",", "85296347");
            SharedPrefsUtil.putValue(this, "last_user", "last_user", muser);
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (fromWelcome) {
            // If the user has not chosen an exam category, the address selection screen opens and
            // is told to go on to the main screen; otherwise the main screen opens directly.
            boolean isLogin = CateExtKt.checkUserSelectedCate(bean.getData().getUser_info());//校验考试选择
            if (!isLogin) {//跳转地址选择
                Intent selectAddress = new Intent(this, KnortSelectAddressActivity.class);
                selectAddress.putExtra("jump2Main", true);
                startActivity(selectAddress);
            } else {
                ToActivityUtil.toNextActivityAndFinish(mActivity, MainActivity1.class);
            }
        }
        // The alias is the uid, or the id when the uid is empty.
        UMengHelper.setAlias(getApplicationContext(), TextUtils.isEmpty(bean.getData().getUser_info().getUid()) ? bean.getData().getUser_info().getId() : bean.getData().getUser_info().getUid());
        // Subscribers are told the login state changed; finish runs in every successful case,
        // whether or not another screen was opened.
        EventBus.getDefault().post(new LoginStateEvent(1));
        finish();
    }

    @Override
    public void onErrorWxBindMobile(BaseCommonBean bean) {
        ToastUtil.showToast(mActivity, bean.getMsg());
    }
}
