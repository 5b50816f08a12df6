/*
 * Drives the phone-number change flow: each public method runs its checks in order, shows an error
 * on the view and returns at the first failure, and only then shows a loading message and
 * subscribes to a model request. The RxJava Subscriber hides the loading indicator in both onNext
 * and onError. A response counts as success only when it is non-null and its code equals
 * AppConfig.HTTP_OK; otherwise the server's msg or a fixed failure text is shown.
 */
package com.bralabex.wheateandtest.mvp.presenter;

import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.LoginUserBean;
import com.bralabex.wheateandtest.bean.SmsCodeBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.UpdateMobileContractOld;
import com.bralabex.wheateandtest.mvp.model.UpdateMobileOldModel;
import com.bralabex.wheateandtest.util.NetUtil;
import com.bralabex.wheateandtest.util.PhoneUtils;

import rx.Subscriber;

public class UpdateMobileOldPresenter extends UpdateMobileContractOld.UpdateMobileOldPresenter {
    /**
     * Sets the inherited mView and mModel; every request method dereferences both, so the
     * presenter must be built through this constructor.
     */
    public UpdateMobileOldPresenter(UpdateMobileContractOld.UpdateMobiletOldView mView) {
        this.mView = mView;
        mModel = new UpdateMobileOldModel();
    }

    @Override
    public void getSmsCode(String phone, String type) {
        // Checks run in a fixed order (connectivity, then empty input, then format), so an offline
        // device reports the network error even for a blank number; phone must be non-null, since
        // isEmpty would throw before any request.
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorMsg("网络异常");
            return;
        }
        if (phone.isEmpty()) {
            mView.showErrorMsg("请输入手机号");
            return;
        }
        // PhoneUtils.isMobileNO decides the accepted format; a number rejected here never reaches
        // the model.
        if (!PhoneUtils.isMobileNO(phone)) {
            mView.showErrorMsg("手机号格式不正确");
            return;
        }
        mView.showLoading("获取验证码中...");
        addSubscribe(mModel.getSmsCode(phone, type).subscribe(new Subscriber<SmsCodeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hindLoad();
                mView.showErrorMsg("获取验证码失败");
            }

            @Override
            public void onNext(SmsCodeBean bean) {
                mView.hindLoad();
                // A null body gets the same fixed failure text as a request that ends in onError.
                if (bean == null) {
                    mView.showErrorMsg("获取验证码失败");
                } else {
                    // Only a code equal to AppConfig.HTTP_OK reaches the view's success callback;
                    // any other code shows the server-supplied msg instead.
                    if (bean.getCode() == AppConfig.HTTP_OK) {
                        mView.getSmsCode(bean);
                    } else {
                        mView.showErrorMsg(bean.getMsg());
                    }
                }
            }
        }));
    }

    @Override
    public void getSmsCodenew(String phone, String type, String token) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorMsg("网络异常");
            return;
        }
        if (phone.isEmpty()) {
            mView.showErrorMsg("请输入手机号");
            return;
        }
        if (!PhoneUtils.isMobileNO(phone)) {
            mView.showErrorMsg("手机号格式不正确");
            return;
        }
        mView.showLoading("获取验证码中...");
        addSubscribe(mModel.getSmsCode(phone, type, token).subscribe(new Subscriber<SmsCodeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hindLoad();
                mView.showErrorMsg("获取验证码失败");
            }

            @Override
            public void onNext(SmsCodeBean bean) {
                mView.hindLoad();
                if (bean == null) {
                    mView.showErrorMsg("获取验证码失败");
                } else {
                    if (bean.getCode() == AppConfig.HTTP_OK) {
                        mView.getSmsCode(bean);
                    } else {
                        mView.showErrorMsg(bean.getMsg());
                    }
                }
            }
        }));
    }

    @Override
    public void updMobileOld(String phone, String code, String Savephone, String SaveCode) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorMsg("网络异常");
            return;
        }
        if (code.isEmpty()) {
            mView.showErrorMsg("请输入验证码");
            return;
        }

        if (!phone.equals(Savephone)) {
            mView.showErrorMsg("请先获取验证码");
            return;
        }
        // A typed code that differs from SaveCode is rejected here, so the model is only called
        // with a code that already matched on the client.
        if (!code.equals(SaveCode)) {
            mView.showErrorMsg("验证码错误");
            return;
        }

        mView.showLoading("密码更改中...");
        addSubscribe(mModel.updMobileOld(phone, code).subscribe(new Subscriber<LoginUserBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hindLoad();
                mView.showErrorMsg("更改手机号失败");
            }

            @Override
            public void onNext(LoginUserBean bean) {
                mView.hindLoad();
                if (bean == null) {
                    mView.showErrorMsg("更改手机号失败");
                } else {
                    if (bean.getCode() == AppConfig.HTTP_OK) {
                        mView.updMobileOld(bean);
                    } else {
                        mView.showErrorMsg(bean.getMsg());
                    }
                }
            }
        }));
    }

    @Override
    public void updMobileNew(String phone, String code, String Savephone, String SaveCode) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorMsg("网络异常");
            return;
        }
        if (code.isEmpty()) {
            mView.showErrorMsg("请输入验证码");
            return;
        }
        if (!phone.equals(Savephone)) {
            mView.showErrorMsg("请先获取验证码");
            return;
        }
        if (!code.equals(SaveCode)) {
            mView.showErrorMsg("验证码错误");
            return;
        }
        mView.showLoading("密码更改中...");
        addSubscribe(mModel.updMobileNew(phone, code).subscribe(new Subscriber<LoginUserBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hindLoad();
                mView.showErrorMsg("更改手机号失败");
            }

            @Override
            public void onNext(LoginUserBean bean) {
                mView.hindLoad();
                if (bean == null) {
                    mView.showErrorMsg("更改手机号失败");
                } else {
                    if (bean.getCode() == AppConfig.HTTP_OK) {
                        mView.updMobileOld(bean);
                    } else {
                        mView.showErrorMsg(bean.getMsg());
                    }
                }
            }
        }));
    }
}
