/*
 * Drives the login screen's network calls through LoginModel and turns each response into view
 * callbacks. Three login routes (a credential array, a mobile with password or SMS code, and a
 * phone auth token) share one success path with guest login and guest mobile binding: serialize
 * the returned login_data to JSON, store it in shared preferences under file and key "user_info",
 * then call LoginSuccess. Alongside these sit an SMS code request, account deletion, a WeChat
 * code-to-token exchange and a unionId binding check, each with its own callbacks. getTestLibData
 * makes no request; it routes the view from data already in hand.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.ext.CateExtKt;
import com.baijiayun.sihaigongkao.xApp;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bean.BindMbileByUnionIdBean;
import com.bralabex.wheateandtest.bean.LoginData;
import com.bralabex.wheateandtest.bean.LoginUserBean;
import com.bralabex.wheateandtest.bean.SmsCodeBean;
import com.bralabex.wheateandtest.bean.WxAccessTokenBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.LoginContranct;
import com.bralabex.wheateandtest.mvp.model.LoginModel;
import com.bralabex.wheateandtest.util.GsonTools;
import com.bralabex.wheateandtest.util.NetUtil;
import com.bralabex.wheateandtest.util.SharedPrefsUtil;

import rx.Subscriber;

/**
 * Detail:登录的p层
 */
public class LoginPresenter extends LoginContranct.LoginPresenter{

    public LoginPresenter(LoginContranct.LoginView mView) {
        this.mView = mView;
        this.mModel = new LoginModel();
    }

    /**
     * Sends the loginInfo array unchanged to LoginModel.getGank. When offline it reports the
     * network-failure string in the error dialog before any loading dialog is shown, so there is
     * nothing to hide.
     */
    @Override
    public void getGank(String[] loginInfo) {
        if(!NetUtil.isConnected(mApp.getmContext())) {
            mView.showDialogErrorMsg(mApp.getmContext().getResources().getString(R.string.net_work_fail));
            return;
        }
        mView.showLoadDialog("登录中...");
        addSubscribe(mModel.getGank(loginInfo).subscribe(new Subscriber<LoginUserBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // hindDialog runs before each error message so the loading dialog does not stay on
                // top of it. Transport failures always show the generic request_fail string, never
                // the exception text.
                mView.hindDialog();
                mView.showDialogErrorMsg(mApp.getmContext().getResources().getString(R.string.request_fail));
            }

            @Override
            public void onNext(LoginUserBean bean) {
                mView.hindDialog();
                if(bean==null){
                    mView.showDialogErrorMsg(mApp.getmContext().getResources().getString(R.string.request_fail));
                }else {
                    if(bean.getCode()==AppConfig.HTTP_OK){
                        //保存用户数据
                        SharedPrefsUtil.putValue(mApp.getmContext(),"user_info","user_info", GsonTools.GsonToString(bean.getData().getLogin_data()));
                        // LoginSuccess comes after putValue, so by the time the view reacts, the
                        // stored "user_info" entry already holds the same login_data it receives,
                        // and later reads of that entry see this user.
                        mView.LoginSuccess(bean.getData().getLogin_data());
                    }else {
                        mView.showDialogErrorMsg(bean.getMsg());
                    }
                }
            }
        }));
    }

    /**
     * Makes no request. If CateExtKt.checkUserSelectedCate rejects the given loginData, the view
     * goes to address selection; otherwise it goes straight to the main screen.
     */
    @Override
    public void getTestLibData(LoginData loginData) {
        if(!CateExtKt.checkUserSelectedCate(loginData)){
            mView.ToSelectAddress();
        }else {
            mView.ToMainActivity();
        }
    }

    /**
     * Uses toasts only and shows no loading dialog, so none of its branches call hindDialog. The
     * mobile and type strings are passed to the model unchanged.
     */
    @Override
    public void getSmsCode(String mobile, String type) {
        if(!NetUtil.isConnected(mApp.getmContext())) {
            mView.showToast(mApp.getmContext().getResources().getString(R.string.net_work_fail));
            return;
        }
        addSubscribe(mModel.getSmsCode(mobile,type).subscribe(new Subscriber<SmsCodeBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.showToast(mApp.getmContext().getResources().getString(R.string.request_fail));
            }

            @Override
            public void onNext(SmsCodeBean smsCodeBean) {
                // A null body gets a fixed busy-server message instead of request_fail. Only
                // HTTP_OK triggers getSmsCodeSuccess.
                if(smsCodeBean==null){
                    mView.showToast("服务器繁忙，请稍后重试...");
                }else {
                    if(smsCodeBean.getCode()==AppConfig.HTTP_OK){
                        mView.getSmsCodeSuccess();
                    }else {
                        mView.showToast(smsCodeBean.getMsg());
                    }
                }
            }
        }));
    }

    /**
     * Follows the same dialog, storage and LoginSuccess flow as getGank. The password and sms_code
     * arguments are both forwarded to the model as given.
     */
    @Override
    public void mobile_login(String mobile, String password, String sms_code) {
        if(!NetUtil.isConnected(mApp.getmContext())) {
            mView.showDialogErrorMsg(mApp.getmContext().getResources().getString(R.string.net_work_fail));
            return;
        }
        mView.showLoadDialog("登录中...");
        addSubscribe(mModel.mobile_login(mobile, password, sms_code).subscribe(new Subscriber<LoginUserBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.hindDialog();
                mView.showDialogErrorMsg(mApp.getmContext().getResources().getString(R.string.request_fail));
            }

            @Override
            public void onNext(LoginUserBean bean) {
                mView.hindDialog();
                if(bean==null){
                    mView.showDialogErrorMsg(mApp.getmContext().getResources().getString(R.string.request_fail));
                }else {
                    if(bean.getCode()==AppConfig.HTTP_OK){
                        //保存用户数据
                        SharedPrefsUtil.putValue(mApp.getmContext(),"user_info","user_info",GsonTools.GsonToString(bean.getData().getLogin_data()));
                        mView.LoginSuccess(bean.getData().getLogin_data());
                    }else {
                        mView.showDialogErrorMsg(bean.getMsg());
                    }
                }
            }
        }));
    }

    /**
     * Exchanges a phone auth token for a session through the same success path as getGank: store
     * login_data, then call LoginSuccess.
     */
    @Override
    public void loginWithPhoneAuthToken(String token) {
        if(!NetUtil.isConnected(mApp.getmContext())) {
            mView.showDialogErrorMsg(mApp.getmContext().getResources().getString(R.string.net_work_fail));
            return;
        }
        mView.showLoadDialog("登录中...");
        addSubscribe(mModel.loginWithPhoneAuthToken(token).subscribe(new Subscriber<LoginUserBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.hindDialog();
                mView.showDialogErrorMsg(mApp.getmContext().getResources().getString(R.string.request_fail));
            }

            @Override
            public void onNext(LoginUserBean bean) {
                mView.hindDialog();
                if(bean==null){
                    mView.showDialogErrorMsg(mApp.getmContext().getResources().getString(R.string.request_fail));
                }else {
                    if(bean.getCode()==AppConfig.HTTP_OK){
                        //保存用户数据
                        SharedPrefsUtil.putValue(mApp.getmContext(),"user_info","user_info",GsonTools.GsonToString(bean.getData().getLogin_data()));
                        mView.LoginSuccess(bean.getData().getLogin_data());
                    }else {
                        mView.showDialogErrorMsg(bean.getMsg());
                    }
                }
            }
        }));
    }

    /**
     * Shows a deleting dialog and sends the SMS code to the model. On HTTP_OK it calls only
     * deleteAccountSuccess. The dialog is hidden here only in the error and non-OK branches, and
     * in the non-OK branch the server message goes to a toast instead of the error dialog.
     */
    @Override
    public void deleteAccount(String smsCode) {
        if(!NetUtil.isConnected(mApp.getmContext())) {
            mView.showDialogErrorMsg(mApp.getmContext().getResources().getString(R.string.net_work_fail));
            return;
        }
        mView.showLoadDialog("注销中...");
        addSubscribe(mModel.deleteAccount(smsCode).subscribe(new Subscriber<BaseCommonBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hindDialog();
                mView.showDialogErrorMsg(mApp.getmContext().getResources().getString(R.string.request_fail));
            }

            @Override
            public void onNext(BaseCommonBean bean) {
                if(bean.getCode() == AppConfig.HTTP_OK) {
                    mView.deleteAccountSuccess();
                } else {
                    mView.hindDialog();
                    mView.showToast(bean.getMsg());
                }
            }
        }));
    }

    /**
     * Starts without a connectivity check, so when offline, onError is what hides the dialog and
     * shows request_fail. A non-OK code is shown as a toast. On success it stores the returned
     * login_data and calls LoginSuccess like the other logins.
     */
    @Override
    public void loginGuest() {
        mView.showLoadDialog("登录中...");
        addSubscribe(mModel.loginGuest().subscribe(new Subscriber<LoginUserBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.hindDialog();
                mView.showDialogErrorMsg(mApp.getmContext().getResources().getString(R.string.request_fail));
            }

            @Override
            public void onNext(LoginUserBean bean) {
                mView.hindDialog();
                if(bean.getCode()==AppConfig.HTTP_OK){
                    //保存用户数据
                    SharedPrefsUtil.putValue(mApp.getmContext(),"user_info","user_info",GsonTools.GsonToString(bean.getData().getLogin_data()));
                    mView.LoginSuccess(bean.getData().getLogin_data());
                } else {
                    mView.showToast(bean.getMsg());
                }
            }
        }));
    }

    /**
     * Binds a mobile and SMS code to the guest session. The response's login_data replaces the
     * stored "user_info" entry before LoginSuccess, so after binding, the stored user is the one
     * the server returned.
     */
    @Override
    public void guestBindMobile(String mobile, String smsCode) {
        mView.showLoadDialog("绑定中...");
        addSubscribe(mModel.guestBindMobile(mobile, smsCode).subscribe(new Subscriber<LoginUserBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.hindDialog();
                mView.showDialogErrorMsg(mApp.getmContext().getResources().getString(R.string.request_fail));
            }

            @Override
            public void onNext(LoginUserBean bean) {
                mView.hindDialog();
                if(bean.getCode()==AppConfig.HTTP_OK){
                    //保存用户数据
                    SharedPrefsUtil.putValue(mApp.getmContext(),"user_info","user_info",GsonTools.GsonToString(bean.getData().getLogin_data()));
                    mView.LoginSuccess(bean.getData().getLogin_data());
                } else {
                    mView.showToast(bean.getMsg());
                }
            }
        }));
    }

    /**
     * Every outcome goes through the two getTokenByWxCode callbacks. Offline, transport errors and
     * non-OK codes go to the error callback with a message, and HTTP_OK goes to the success
     * callback with the whole response wrapper, leaving the view to read the token fields. No
     * dialog is shown, and connectivity is checked with xApp's context rather than mApp's.
     */
    @Override
    public void getTokenByWxCode(String code) {
        if(!NetUtil.isConnected(xApp.getmContext())) {
            mView.getTokenByWxCodeError("当前没有网络！");
            return;
        }
        addSubscribe(mModel.getTokenByWxCode(code).subscribe(new Subscriber<BaseCommonBean<WxAccessTokenBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The exception is printed to the stack trace and then replaced by a fixed
                // busy-server message, so its text never reaches the user.
                e.printStackTrace();
                mView.getTokenByWxCodeError("服务器繁忙，请稍候重试！");
            }

            @Override
            public void onNext(BaseCommonBean<WxAccessTokenBean> beanBaseCommonBean) {
                if(beanBaseCommonBean.getCode() == AppConfig.HTTP_OK) {
                    mView.getTokenByWxCodeSuccess(beanBaseCommonBean);
                } else {
                    mView.getTokenByWxCodeError(beanBaseCommonBean.getMsg());
                }
            }
        }));
    }

    /**
     * On HTTP_OK, the user_info in the response is saved only when both data and user_info are
     * present. checkBindMbileByUnionIdSuccess is called in either case with the full wrapper, so
     * the view has to inspect the payload to tell whether any user info came back.
     */
    @Override
    public void checkBindMbileByUnionId(String unionId) {
        if(!NetUtil.isConnected(xApp.getmContext())) {
            mView.showToast("当前没有网络！");
            return;
        }
        addSubscribe(mModel.checkBindMbileByUnionId(unionId).subscribe(new Subscriber<BaseCommonBean<BindMbileByUnionIdBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.showToast("服务器繁忙，请稍候重试！");
            }

            @Override
            public void onNext(BaseCommonBean<BindMbileByUnionIdBean> beanBaseCommonBean) {
                if(beanBaseCommonBean.getCode() == AppConfig.HTTP_OK) {
                    if(beanBaseCommonBean.getData() != null && beanBaseCommonBean.getData().getUser_info()!=null){
                        //保存用户数据
                        SharedPrefsUtil.putValue(mApp.getmContext(),"user_info","user_info",GsonTools.GsonToString(beanBaseCommonBean.getData().getUser_info()));
                    }
                    mView.checkBindMbileByUnionIdSuccess(beanBaseCommonBean);
                } else {
                    mView.showToast(beanBaseCommonBean.getMsg());
                }
            }
        }));
    }
}
