/*
 * Sends the requests behind a user's topic page: listing that user's topics, following a user, and
 * liking a topic. Each method builds a new HashMap under fixed keys and converts it with
 * HttpUtils.getRequestJsonMap(..., true). It then calls the matching XmApiEngine service method
 * and composes RxSchedulers.switchThread(). The class keeps no fields, and nothing is subscribed
 * here, so the caller decides when each request runs.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.apiBody.FollowUserBody;
import com.baijiayun.sihaigongkao.apiBody.UserCenterTopicBody;
import com.baijiayun.sihaigongkao.bean.UserCenterTopicBean;
import com.baijiayun.sihaigongkao.mvp.contract.UserCenterTopicContract;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;

import rx.Observable;

public class UserCenterTopicModel implements UserCenterTopicContract.Model {
    @Override
    public Observable<BaseCommonBean<UserCenterTopicBean>> getUserCenterTopicResult(UserCenterTopicBody body) {
        HashMap<String, Object> body1 = new HashMap<>();
        // Both the page and the user id are sent, so one user's topics are fetched a page at a
        // time, with the caller tracking the page.
        body1.put("page",body.getPage());
        body1.put("user_id",body.getUser_id());
        return XmApiEngine.getInstance()
                .getApiService()
                .getUserCenterTopicResult(HttpUtils.getIntance().getRequestJsonMap(body1, true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean> followUser(FollowUserBody body) {
        HashMap<String, Object> body1 = new HashMap<>();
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
        // The status is sent exactly as passed, so the caller chooses the like state to set;
        // nothing here flips it.
        body1.put("id",id);
        body1.put("status",status);
        return XmApiEngine.getInstance()
                .getApiService()
                .likes_article(HttpUtils.getIntance().getRequestJsonMap(body1, true))
                .compose(RxSchedulers.switchThread());
    }
}
