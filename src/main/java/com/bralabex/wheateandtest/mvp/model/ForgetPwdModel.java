/*
 * Carries the password reset. getSmsCode requests a verification code for a mobile number.
 * getResetPwd sends the number, the new password and a code as its third argument. Both serialize
 * a Data object with the one-argument getRequestJsonData, not the two-argument form, and apply
 * RxSchedulers.switchThread.
 */
package com.bralabex.wheateandtest.mvp.model;

import com.bralabex.wheateandtest.api.ApiEngine;
import com.bralabex.wheateandtest.bean.LoginUserBean;
import com.bralabex.wheateandtest.bean.SmsCodeBean;
import com.bralabex.wheateandtest.https.Data;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.mvp.contranct.ForgetPwdContranct;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import rx.Observable;

public class ForgetPwdModel implements ForgetPwdContranct.ForgetPwdModel{
    @Override
    public Observable<SmsCodeBean> getSmsCode(String mobile, String smsType) {
        Data data = new Data();
        data.setMobile(mobile);
        data.setSmsType(smsType);
       return ApiEngine.getInstance().getApiService().smscode(HttpUtils.getIntance().getRequestJsonData(data))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<LoginUserBean> getResetPwd(String mobile, String password, String smsCode) {
        Data data = new Data();
        data.setMobile(mobile);
        data.setPassword(password);
        // The code goes through setSmscode, a different setter from the setSmsType used for the
        // code request's type.
        data.setSmscode(smsCode);
        return ApiEngine.getInstance().getApiService().forgetpwd(HttpUtils.getIntance().getRequestJsonData(data))
                .compose(RxSchedulers.switchThread());
    }
}
