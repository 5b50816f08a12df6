/*
 * Sends a changed nickname to the server: the value goes into a Data object's user_nickname field,
 * HttpUtils turns it into request data, and the API service's reply is returned as an Observable
 * of UpdNickBean.
 */
package com.bralabex.wheateandtest.mvp.model;

import com.bralabex.wheateandtest.api.ApiEngine;
import com.bralabex.wheateandtest.bean.UpdNickBean;
import com.bralabex.wheateandtest.https.Data;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.mvp.contranct.UpdateNicknameContrace;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import rx.Observable;

public class UpdateNicknameModel implements UpdateNicknameContrace.UpdateNicknameModel {

    @Override
    public Observable<UpdNickBean> updNickname(String nickname) {

        Data data = new Data();
        data.setUser_nickname(nickname);
        return ApiEngine.getInstance().getApiService()
                .getUpdNickname(HttpUtils.getIntance().getRequestJsonData(data, true))
                .compose(RxSchedulers.<UpdNickBean>switchThread());
    }
}
