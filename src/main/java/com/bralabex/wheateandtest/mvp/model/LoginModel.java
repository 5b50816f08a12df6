/*
 * Gathers the sign-in and account requests: password login, SMS code, code login, token login,
 * guest login, guest binding, account deletion, the Wx code exchange and the union-id check. Each
 * method puts its fields into a fresh map, serializes it with getRequestJsonMap, calls the
 * matching ApiEngine service and applies RxSchedulers.switchThread. The first five methods pass
 * false as the second argument, and the four after them pass true.
 */
package com.bralabex.wheateandtest.mvp.model;

import com.bralabex.wheateandtest.api.ApiEngine;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bean.BindMbileByUnionIdBean;
import com.bralabex.wheateandtest.bean.LoginUserBean;
import com.bralabex.wheateandtest.bean.SmsCodeBean;
import com.bralabex.wheateandtest.bean.WxAccessTokenBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.mvp.contranct.LoginContranct;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class LoginModel implements LoginContranct.LoginModel {

    @Override
    public Observable<LoginUserBean> getGank(String[] parmas) {
        Map<String,Object> Map = new HashMap<>();
        Map.put("mobile",parmas[0]);
        Map.put("password",parmas[1]);
        return ApiEngine.getInstance().getApiService().login(HttpUtils.getIntance().getRequestJsonMap(Map,false))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<SmsCodeBean> getSmsCode(String phoneNum, String smsType) {
        Map<String,Object> Map = new HashMap<>();
        Map.put("mobile",phoneNum);
        // smsType is passed through unchanged, under the same key the Data-based SMS requests in
        // the other models use.
        Map.put("smsType",smsType);
        return ApiEngine.getInstance().getApiService().smscode(HttpUtils.getIntance().getRequestJsonMap(Map,false))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<LoginUserBean> mobile_login(String mobile, String code, String mAuto_reg) {
        Map<String,Object> Map = new HashMap<>();
        Map.put("mobile",mobile);
        Map.put("code",code);
        // auto_reg is sent as whatever string the caller passes; this method does not check or
        // default it.
        Map.put("auto_reg",mAuto_reg);
        return ApiEngine.getInstance().getApiService().mobile_login(HttpUtils.getIntance().getRequestJsonMap(Map,false))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<LoginUserBean> loginWithPhoneAuthToken(String token) {
        Map<String,Object> Map = new HashMap<>();
        // The token is the only field, and it goes to the mobile_fastlogin service.
        Map.put("token",token);
        return ApiEngine.getInstance().getApiService().mobile_fastlogin(HttpUtils.getIntance().getRequestJsonMap(Map,false))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<LoginUserBean> loginGuest() {
        // The map is empty, so the guest login carries only what getRequestJsonMap adds.
        HashMap<String,Object> map=new HashMap();
        return ApiEngine.getInstance().getApiService().mobile_loginGuest(HttpUtils.getIntance().getRequestJsonMap(map,false))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<LoginUserBean> guestBindMobile(String mobile, String code) {
        Map<String,Object> Map = new HashMap<>();
        Map.put("mobile",mobile);
        Map.put("code",code);
        // This passes true where the login calls above pass false.
        return ApiEngine.getInstance().getApiService().guestBindMobile(HttpUtils.getIntance().getRequestJsonMap(Map,true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean> deleteAccount(String code) {
        Map<String,Object> Map = new HashMap<>();
        Map.put("code",code);
        // Only the verification code is sent; this map names no account or uid.
        return ApiEngine.getInstance().getApiService().deleteAccount(HttpUtils.getIntance().getRequestJsonMap(Map,true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean<WxAccessTokenBean>> getTokenByWxCode(String code) {
        Map<String,Object> Map = new HashMap<>();
        Map.put("code",code);
        // The code is sent unchanged, and the result arrives wrapped as
        // BaseCommonBean<WxAccessTokenBean>.
        return ApiEngine.getInstance().getApiService().guestTokenByWxCode(HttpUtils.getIntance().getRequestJsonMap(Map,true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean<BindMbileByUnionIdBean>> checkBindMbileByUnionId(String unionId) {
        Map<String,Object> Map = new HashMap<>();
        // The union id goes under the key union_id.
        Map.put("union_id",unionId);
        return ApiEngine.getInstance().getApiService().checkBindMbileByUnionId(HttpUtils.getIntance().getRequestJsonMap(Map,true))
                .compose(RxSchedulers.switchThread());
    }

}
