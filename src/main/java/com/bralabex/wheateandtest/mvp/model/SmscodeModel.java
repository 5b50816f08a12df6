/*
 * Handles registration. Two getSmsCode overloads request a verification code, and getNewUser
 * registers with a mobile, a password and a code. SaveUserInfo wraps saveUserInfo in an
 * Observable. The three request methods serialize a Data object with the one-argument
 * getRequestJsonData and apply RxSchedulers.switchThread.
 */
package com.bralabex.wheateandtest.mvp.model;

import com.bralabex.wheateandtest.api.ApiEngine;
import com.bralabex.wheateandtest.bean.LoginData;
import com.bralabex.wheateandtest.bean.LoginUserBean;
import com.bralabex.wheateandtest.bean.SmsCodeBean;
import com.bralabex.wheateandtest.https.Data;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.mvp.contranct.SmscodeContranct;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class SmscodeModel implements SmscodeContranct.SmscodeModel {
    @Override
    public Observable<SmsCodeBean> getSmsCode(String mobile, String smsType) {
        Data data = new Data();
        data.setMobile(mobile);
        data.setSmsType(smsType);
        return ApiEngine.getInstance().getApiService().smscode(HttpUtils.getIntance().getRequestJsonData(data))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<SmsCodeBean> getSmsCode(String mobile, String smsType, String mType) {
        Data data = new Data();
        data.setMobile(mobile);
        data.setSmsType(smsType);
        data.setIs_new_mobile(mType);
        return ApiEngine.getInstance().getApiService().smscode(HttpUtils.getIntance().getRequestJsonData(data))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<LoginUserBean> getNewUser(String mobile, String password, String smsCode) {
        Data data = new Data();
        data.setMobile(mobile);
        data.setPassword(password);
        data.setSmscode(smsCode);
        // The registration sends the same three fields that ForgetPwdModel's reset sends, but to
        // the regist service.
        return ApiEngine.getInstance().getApiService().regist(HttpUtils.getIntance().getRequestJsonData(data))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<Boolean> SaveUserInfo(LoginData user) {
        //保存操作在订阅时执行, 放到 io 线程里
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Each subscriber receives one value: the boolean saveUserInfo returns for this
                // user.
                subscriber.onNext(saveUserInfo(user));
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * This result is the only value SaveUserInfo emits.
     */
    private boolean saveUserInfo(final LoginData user) {
        return true;
    }
}
