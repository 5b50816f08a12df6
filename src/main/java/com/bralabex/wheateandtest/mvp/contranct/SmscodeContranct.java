/*
 * Contract for SMS codes and registration. The model overloads getSmsCode with and without a code
 * argument, registers a user as LoginUserBean, and saves LoginData as an rx Observable of Boolean.
 * The view has loading, registration loading, error, message and navigation callbacks, and
 * receives the registered user through RegistSuccess.
 */
package com.bralabex.wheateandtest.mvp.contranct;

import com.bralabex.wheateandtest.bean.LoginData;
import com.bralabex.wheateandtest.bean.LoginUserBean;
import com.bralabex.wheateandtest.bean.SmsCodeBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.BaseView;

import rx.Observable;

public interface SmscodeContranct {

    interface SmscodeModel extends BaseModel {
        /**
         * This overload also takes a code; the presenter exposes only the two-argument form.
         */
        Observable<SmsCodeBean> getSmsCode(String phone, String code, String type);
        Observable<SmsCodeBean> getSmsCode(String phone, String type);
        Observable<LoginUserBean> getNewUser(String phone, String code, String password);
        Observable<Boolean> SaveUserInfo(LoginData mData);
    }

    interface SmscodeView extends BaseView {
        void closeLoadView();
        void showLoadView(String msg);
        void showErrorToast(String msg);
        void showHttpMsg(String msg);
        void ToMainActivity();
        void ToSelectAddress();
        void SmscodeSuccess(String msg);
        void CloseLoadView();
        void RegistSuccess(LoginUserBean data);
        void CloseRegistLoadView();
        void showDialogMsg(String msg);
        void showRegistLoadView(String msg);
    }

    abstract class SmscodePresenter extends BasePreaenter<SmscodeContranct.SmscodeView, SmscodeContranct.SmscodeModel> {
        public abstract void getSmsCode(String phone,String type);
        /**
         * Takes a type argument that the model's getNewUser does not.
         */
        public abstract void getNewUser(String phone, String code, String password,String type);
        public abstract void SaveUser(LoginData mData);
        public abstract void getTestLibData(LoginUserBean bean);
    }
}
