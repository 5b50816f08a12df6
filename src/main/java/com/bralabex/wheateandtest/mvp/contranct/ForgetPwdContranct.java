/*
 * Contract for resetting a password by phone. The model requests an SMS code as SmsCodeBean and a
 * reset as LoginUserBean, each as an rx Observable, and the presenter exposes both with the same
 * parameters. The view shows or closes a loading view, reports errors by toast or dialog, and
 * receives either a code with a user id or a reset success.
 */
package com.bralabex.wheateandtest.mvp.contranct;

import com.bralabex.wheateandtest.bean.LoginUserBean;
import com.bralabex.wheateandtest.bean.SmsCodeBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.BaseView;

import rx.Observable;

public interface ForgetPwdContranct {
    interface ForgetPwdModel extends BaseModel {
        Observable<LoginUserBean> getResetPwd(String phone, String password, String cpassword);
        Observable<SmsCodeBean> getSmsCode(String phone, String type);
    }
    interface ForgetPwdView extends BaseView {
        void ForgetPwdSuccess();
        void showLoadView(String msg);
        void closeLoadView();
        void showErrorToast(String msg);
        void showDiaLogMsg(String msg);
        void isSuccessCode(String code, String user_id);
    }
    abstract class ForgetPwdPresenter extends BasePreaenter<ForgetPwdContranct.ForgetPwdView, ForgetPwdContranct.ForgetPwdModel> {
        public abstract void getSmsCode(String phone, String type);
        public abstract void getResetPwd(String phone, String password, String cpassword);
    }
}
