/*
 * Contract for signing in. The model covers phone login, guest login and guest binding, SMS codes,
 * getTokenByWxCode, checking an openid with checkBindMbileByUnionId, token login, getGank and
 * account deletion, each as an rx Observable. Every presenter method except getTestLibData has a
 * model method with the same name and parameter types. The view receives dialogs, navigation calls
 * and the typed results.
 */
package com.bralabex.wheateandtest.mvp.contranct;

import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bean.BindMbileByUnionIdBean;
import com.bralabex.wheateandtest.bean.LoginData;
import com.bralabex.wheateandtest.bean.LoginUserBean;
import com.bralabex.wheateandtest.bean.SmsCodeBean;
import com.bralabex.wheateandtest.bean.WxAccessTokenBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.BaseView;

import rx.Observable;

public interface LoginContranct {
    interface LoginModel extends BaseModel {
        // 手机号登录
        Observable<LoginUserBean> mobile_login(String phone, String code, String password);
        // 游客登录
        Observable<LoginUserBean> loginGuest();
        // 游客绑定手机号
        Observable<LoginUserBean> guestBindMobile(String updateMobile, String updatePassword);
        // 获取短信验证码
        Observable<SmsCodeBean> getSmsCode(String phone, String type);
        /**
         * Wraps its payload in BaseCommonBean, unlike the login calls above, which return
         * LoginUserBean directly.
         */
        Observable<BaseCommonBean<WxAccessTokenBean>> getTokenByWxCode(String code);
        Observable<BaseCommonBean<BindMbileByUnionIdBean>> checkBindMbileByUnionId(String openid);
        Observable<LoginUserBean> loginWithPhoneAuthToken(String openid);
        Observable<LoginUserBean> getGank(String[] mobiles);
        /**
         * Returns a raw BaseCommonBean; the view's matching callback, deleteAccountSuccess, takes
         * no data.
         */
        Observable<BaseCommonBean> deleteAccount(String userId);
    }


    interface LoginView extends BaseView {
        void showLoadDialog(String msg);
        void getSmsCodeSuccess();
        void ToMainActivity();
        void ToSelectAddress();
        void showDialogErrorMsg(String msg);
        void hindDialog();
        void LoginSuccess(LoginData mData);
        /**
         * The token exchange has both a success and an error callback, while the union id check
         * has only a success callback.
         */
        void getTokenByWxCodeSuccess(BaseCommonBean<WxAccessTokenBean> mData);
        void getTokenByWxCodeError(String msg);
        void checkBindMbileByUnionIdSuccess(BaseCommonBean<BindMbileByUnionIdBean> mData);
        void deleteAccountSuccess();
        void showToast(String msg);
    }

    abstract class LoginPresenter extends BasePreaenter<LoginContranct.LoginView, LoginContranct.LoginModel> {
        public abstract void mobile_login(String phone, String code,String password);
        public abstract void loginGuest();
        public abstract void guestBindMobile(String updateMobile, String updatePassword);
        public abstract void getSmsCode(String phone, String type);
        /**
         * Has no model counterpart; it takes the LoginData type that LoginSuccess also carries.
         */
        public abstract void getTestLibData(LoginData mData);
        public abstract void getTokenByWxCode(String code);
        public abstract void checkBindMbileByUnionId(String openid);
        public abstract void loginWithPhoneAuthToken(String openid);
        public abstract void getGank(String[] mobiles);
        public abstract void deleteAccount(String user_id);
    }
}
