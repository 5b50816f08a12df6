/*
 * Drives password reset. getSmsCode validates a phone number and requests a verification code, and
 * getResetPwd validates the code and new password and submits the reset through ForgetPwdModel.
 * Each shows a load view only after its checks pass and closes it first in every callback, before
 * showing a dialog message or reporting success. getResetPwd makes no check on the phone argument.
 */
package com.bralabex.wheateandtest.mvp.presenter;

import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.LoginUserBean;
import com.bralabex.wheateandtest.bean.SmsCodeBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.ForgetPwdContranct;
import com.bralabex.wheateandtest.mvp.model.ForgetPwdModel;
import com.bralabex.wheateandtest.util.NetUtil;
import com.bralabex.wheateandtest.util.PhoneUtils;

import rx.Subscriber;

public class ForgetPwdPresenter extends ForgetPwdContranct.ForgetPwdPresenter {

    public ForgetPwdPresenter(ForgetPwdContranct.ForgetPwdView mView) {
        this.mView = mView;
        this.mModel = new ForgetPwdModel();
    }

    @Override
    public void getSmsCode(String phone, String type) {
        // Checks run in the order empty, connectivity, format, and only the first failing one is
        // shown. phone must be non-null for isEmpty.
        if (phone.isEmpty()) {
            mView.showErrorToast("手机号码不能为空！");
            return;
        }

        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorToast("网络断开，请检查当前网络！");
            return;
        }

        if (!PhoneUtils.isMobileNO(phone)) {
            mView.showErrorToast("手机号码不合法！");
            return;
        }

        mView.showLoadView("获取验证码...");
        addSubscribe(mModel.getSmsCode(phone, type)
                .subscribe(new Subscriber<SmsCodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The loading view is closed and a message is shown for a failed request.
                        mView.closeLoadView();
                        mView.showDiaLogMsg("服务器繁忙，请稍后重试...");
                    }

                    @Override
                    public void onNext(SmsCodeBean bean) {
                        mView.closeLoadView();

                        if (bean == null) {
                            mView.showDiaLogMsg("服务器繁忙，请稍后重试...");
                            return;
                        }

                        if (bean.getCode() == AppConfig.HTTP_OK) {
                            // The code and mobile number handed to the view come from the
                            // response's data object, not from the phone argument.
                            mView.isSuccessCode(bean.getData().getCode(), bean.getData().getMobile());
                        } else {
                            mView.showDiaLogMsg(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getResetPwd(String phone, String newPwd, String smsCode) {

        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorToast("网络断开，请检查当前网络！");
            return;
        }

        // Checks run in the order connectivity, code, password, and each failure returns before
        // the load view is shown.
        if (smsCode.isEmpty()) {
            mView.showErrorToast("验证码不能为空！");
            return;
        }

        if (newPwd.isEmpty()) {
            mView.showErrorToast("重置密码不能为空！");
            return;
        }

        // Length bounds are inclusive: 6 and 12 characters pass, while 5 or 13 are rejected. Empty
        // input is caught separately above so it gets its own message.
        if (newPwd.length() < 6 || newPwd.length() > 12) {
            mView.showErrorToast("密码长度不能少于6位字符，或多于12位字符");
            return;
        }

        mView.showLoadView("修改密码...");
        addSubscribe(mModel.getResetPwd(phone, newPwd, smsCode)
                .subscribe(new Subscriber<LoginUserBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.closeLoadView();
                        mView.showDiaLogMsg("服务器繁忙，请稍后重试...");
                    }

                    @Override
                    public void onNext(LoginUserBean bean) {
                        // The load view closes before the null check, so it never stays open after
                        // a response arrives.
                        mView.closeLoadView();
                        if (bean == null) {
                            mView.showDiaLogMsg("服务器繁忙，请稍后重试...");
                            return;
                        }

                        if (bean.getCode() == AppConfig.HTTP_OK) {
                            mView.ForgetPwdSuccess();
                        } else {
                            mView.showDiaLogMsg(bean.getMsg());
                        }

                    }
                }));


    }
}
