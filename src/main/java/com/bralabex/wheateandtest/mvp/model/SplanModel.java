/*
 * Backs the start-up screen: it checks whether a user session is held and, if so and the device is
 * online, logs in again with the mobile and password held by mApp; it also fetches start-page
 * language data changed since a given update time. checkUserIsLogin wraps these steps in an
 * Observable that does nothing until subscribed, runs on the io scheduler and delivers on the
 * Android main thread. Its three failure cases differ only in the Throwable message: "2", "4" or
 * "3". login is used both by that re-login path and directly through the contract.
 */
package com.bralabex.wheateandtest.mvp.model;

import com.bralabex.wheateandtest.api.ApiEngine;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.LoginUserBean;
import com.bralabex.wheateandtest.bean.StartPageLanguage;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.SplanContranct;
import com.bralabex.wheateandtest.rx.RxSchedulers;
import com.bralabex.wheateandtest.util.NetUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplanModel implements SplanContranct.SplanModel {

    @Override
    public Observable<LoginUserBean> checkUserIsLogin() {
        // The checks run in a fixed order: held user info first, then connectivity, then the
        // network login, so no request is sent unless the first two pass.
        return Observable.create(new Observable.OnSubscribe<LoginUserBean>() {
            @Override
            public void call(Subscriber<? super LoginUserBean> subscriber) {
                if (getCheckUserIsLogin(subscriber)) {
                    if (NetUtil.isConnected(mApp.getmContext())) {
                        getAgainLogin(subscriber);
                    } else {
                        // User info is held but the device is offline, so the call fails with "4"
                        // without sending any request.
                        subscriber.onError(new Throwable("4"));
                    }
                } else {
                    // No user info is held in mApp, so the call fails with "2" before the network
                    // is touched.
                    subscriber.onError(new Throwable("2"));
                }
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<StartPageLanguage> getStartPage_language(String last_update_time) {
        // The only key sent is last_update_time, passed to getRequestJsonMap with false, while the
        // Data-based models in this package pass true to getRequestJsonData.
        Map<String, Object> map = new HashMap<>();
        map.put("last_update_time", last_update_time);
        return ApiEngine.getInstance().getApiService()
                .startPage_language(HttpUtils.getIntance().getRequestJsonMap(map,false))
                .compose(RxSchedulers.<StartPageLanguage>switchThread());
    }

    @Override
    public Observable<LoginUserBean> login() {
        Map<String, Object> map = new HashMap<>();
        // Re-login reuses the last saved mobile held by mApp. No password is saved any more, so
        // the password is empty unless an earlier version stored it.
        map.put("mobile", mApp.getLastName());
        map.put("password", mApp.getLastPwd());
        return ApiEngine.getInstance().getApiService()
                .login(HttpUtils.getIntance().getRequestJsonMap(map, false))
                .compose(RxSchedulers.<LoginUserBean>switchThread());
    }

    /**
     * Returns true when mApp's instance holds user info and false when it returns null.
     */
    private boolean getCheckUserIsLogin(Subscriber<? super LoginUserBean> subscriber) {
        if (mApp.getIntances().getUerInfo() != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Subscribes to login() and forwards only a non-null response whose code equals
     * AppConfig.HTTP_OK. A transport error, a null body or any other code all become onError("3"),
     * so callers cannot tell these cases apart.
     */
    private void getAgainLogin(final Subscriber<? super LoginUserBean> subscriber) {
        login().subscribe(new Subscriber<LoginUserBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                subscriber.onError(new Throwable("3"));
            }

            @Override
            public void onNext(LoginUserBean LoginUserBean) {
                if (LoginUserBean != null) {
                    if (LoginUserBean.getCode() == AppConfig.HTTP_OK) {
                        subscriber.onNext(LoginUserBean);
                    } else {
                        subscriber.onError(new Throwable("3"));
                    }
                } else {
                    subscriber.onError(new Throwable("3"));
                }
            }
        });
    }
}
