/*
 * Requests a topic collection and wraps the follow and like calls made from it. Each method builds
 * a HashMap, converts it with HttpUtils.getRequestJsonMap(..., true), calls the XmApiEngine
 * service and composes RxSchedulers.switchThread(). It returns the Observable unsubscribed, and no
 * state is shared between methods.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.apiBody.FollowUserBody;
import com.baijiayun.sihaigongkao.apiBody.WbTopicCollectBody;
import com.baijiayun.sihaigongkao.bean.WbTopicCollectBean;
import com.baijiayun.sihaigongkao.mvp.contract.WbTopicCollectContract;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;

import rx.Observable;

public class WbTopicCollectModel implements WbTopicCollectContract.Model {


    @Override
    public Observable<BaseCommonBean<WbTopicCollectBean>> getWbTopicCollectResult(WbTopicCollectBody body) {
        // The map stays empty, so the request built is the same whichever body is passed.
        HashMap<String, Object> body1 = new HashMap<>();
        return XmApiEngine.getInstance()
                .getApiService()
                .getWbTopicCollectResult(HttpUtils.getIntance().getRequestJsonMap(body1, true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean> followUser(FollowUserBody body) {
        HashMap<String, Object> body1 = new HashMap<>();
        // The follow parameters match those in the other topic models: type and user_id, copied
        // from the body unchanged.
        body1.put("type",body.getType());
        body1.put("user_id",body.getUser_id());
        return XmApiEngine.getInstance()
                .getApiService()
                .followUser(HttpUtils.getIntance().getRequestJsonMap(body1, true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean> articleLikes(String id, int status) {
        HashMap<String, Object> body1 = new HashMap<>();
        // id and status pass through exactly as given, so the caller sets the like state.
        body1.put("id",id);
        body1.put("status",status);
        return XmApiEngine.getInstance()
                .getApiService()
                .likes_article(HttpUtils.getIntance().getRequestJsonMap(body1, true))
                .compose(RxSchedulers.switchThread());
    }

}
