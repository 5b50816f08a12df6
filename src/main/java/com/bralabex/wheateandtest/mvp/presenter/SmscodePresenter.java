/*
 * Handles SMS verification, registration and post-registration routing for a sign-up screen.
 * getSmsCode and getNewUser both check connectivity and phone format before showing a loading view
 * and subscribing to SmscodeModel. getNewUser also validates the password length and the
 * verification input locally. A successful registration stores the login data as JSON in shared
 * preferences, then calls RegistSuccess. getTestLibData then picks the next screen from the
 * returned login data, and SaveUser hands login data to the model without reporting back.
 */
package com.bralabex.wheateandtest.mvp.presenter;

import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.LoginData;
import com.bralabex.wheateandtest.bean.LoginUserBean;
import com.bralabex.wheateandtest.bean.SmsCodeBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.SmscodeContranct;
import com.bralabex.wheateandtest.mvp.model.SmscodeModel;
import com.bralabex.wheateandtest.util.GsonTools;
import com.bralabex.wheateandtest.util.NetUtil;
import com.bralabex.wheateandtest.util.PhoneUtils;
import com.bralabex.wheateandtest.util.SharedPrefsUtil;

import rx.Subscriber;

public class SmscodePresenter extends SmscodeContranct.SmscodePresenter {


    public SmscodePresenter(SmscodeContranct.SmscodeView view) {
        this.mView = view;
        this.mModel = new SmscodeModel();
    }

    //获取验证码
    @Override
    public void getSmsCode(String phone, String codeType) {
        // Both early returns happen before showLoadView, so no loading view needs closing on these
        // paths.
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorToast("网络断开，请检查当前网络！");
            return;
        }
        if (!PhoneUtils.isMobileNO(phone)) {
            mView.showErrorToast("手机号码格式不正确！");
            return;
        }
        mView.showLoadView("获取验证码...");
        addSubscribe(mModel.getSmsCode(phone, codeType).subscribe(new Subscriber<SmsCodeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.CloseLoadView();
                mView.showErrorToast("服务器繁忙，请稍后重试...");
            }

            @Override
            public void onNext(SmsCodeBean smsCodeBean) {
                mView.CloseLoadView();
                if (smsCodeBean == null) {
                    mView.showErrorToast("服务器繁忙，请稍后重试...");
                } else {
                    if (smsCodeBean.getCode() == AppConfig.HTTP_OK) {
                        // The view receives the code string taken from the response data, not the
                        // whole bean.
                        mView.SmscodeSuccess(smsCodeBean.getData().getCode());
                    } else {
                        mView.showHttpMsg(smsCodeBean.getMsg());
                    }
                }
            }
        }));
    }

    //注册
    @Override
    public void getNewUser(String phone, String password, String intro, String code) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorToast("网络断开，请检查当前网络！");
            return;
        }
        if (!PhoneUtils.isMobileNO(phone)) {
            mView.showErrorToast("手机号码格式不正确！");
            return;
        }
        // The length must be between 6 and 22 inclusive. For example, 5 characters is rejected, 22
        // is accepted and 23 is rejected.
        if(password.length() < 6 || password.length() > 22){
            mView.showErrorToast("为了保障你的账号安全，请输入6-22字符的密码");
            return;
        }
        // intro must have at least 6 characters and must equal code exactly under case-sensitive
        // String.equals. Only intro is sent to the model, not code.
        if(intro.length() < 6){
            mView.showErrorToast("验证码长度不能小于6位");
            return;
        }
        if(!code.equals(intro)){
            mView.showErrorToast("验证码错误！");
            return;
        }

        mView.showRegistLoadView("注册中...");
        addSubscribe(mModel.getNewUser(phone, password, intro).subscribe(new Subscriber<LoginUserBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.CloseRegistLoadView();
                mView.showDialogMsg("服务器繁忙，请稍后重试...");
            }

            @Override
            public void onNext(LoginUserBean smsCodeBean) {
                mView.closeLoadView();
                if (smsCodeBean == null) {
                    mView.showDialogMsg("服务器繁忙，请稍后重试...");
                } else {
                    // The login data is serialized with GsonTools and written under key
                    // "user_info" in the "user_info" preferences before RegistSuccess runs, so the
                    // stored copy already exists when the view reacts.
                    if (smsCodeBean.getCode() == AppConfig.HTTP_OK) {
                        //保存注册后的登录信息
                        SharedPrefsUtil.putValue(mApp.getmContext(), "user_info", "user_info", GsonTools.GsonToString(smsCodeBean.getData().getLogin_data()));
                        mView.RegistSuccess(smsCodeBean);
                    } else {
                        mView.showDialogMsg(smsCodeBean.getMsg());
                    }
                }
            }
        }));

    }

    /**
     * 保存注册后的用户信息
     * @param data
     */
    @Override
    public void SaveUser(LoginData data) {
        // Null data is ignored. Because every subscriber callback below is empty, success and
        // failure of the save are never reported to the view.
        if (data == null) {
            return;
        }
        addSubscribe(mModel.SaveUserInfo(data).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {

            }
        }));
    }

    @Override
    public void getTestLibData(LoginUserBean bean) {

        // Routing depends only on user_exam_name. A value such as "A" goes to ToMainActivity,
        // while null or "" goes to ToSelectAddress. getData() and getLogin_data() are dereferenced
        // without a null check.
        if (bean.getData().getLogin_data().getUser_exam_name() != null && !bean.getData().getLogin_data().getUser_exam_name().equals("")) {
            mView.ToMainActivity();
        }else{
            mView.ToSelectAddress();
        }
    }
}
