/*
 * Fetches a paged list of user topics from one of two endpoints, and wraps the follow and like
 * requests used beside that list. Each method fills a new HashMap, converts it with
 * HttpUtils.getRequestJsonMap(..., true), calls the XmApiEngine service and composes
 * RxSchedulers.switchThread(). The Observable is returned for the caller to subscribe. No fields
 * are held, so calls do not affect one another.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.apiBody.FollowUserBody;
import com.baijiayun.sihaigongkao.apiBody.UserTopicListBody;
import com.baijiayun.sihaigongkao.bean.UserTopicListBean;
import com.baijiayun.sihaigongkao.mvp.contract.UserTopicListContranct;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;

import rx.Observable;

public class UserTopicListModel implements UserTopicListContranct.Model {
    @Override
    public Observable<BaseCommonBean<UserTopicListBean>> getUserTopicListResult(UserTopicListBody body) {
        HashMap<String, Object> body1 = new HashMap<>();
        // Only the page is sent to either list endpoint; body.getType() picks the endpoint but is
        // never put into the map. For example, type 5 with page 2 asks
        // getUserTopicListResultByQuanZi for page 2, while type 1 with page 2 asks
        // getUserTopicListResultByFocus for page 2.
        body1.put("page",body.getPage());
        // type 5 lists circle topics, any other type lists followed users' topics
        if(body.getType()== 5){
            return XmApiEngine.getInstance()
                    .getApiService()
                    .getUserTopicListResultByQuanZi(HttpUtils.getIntance().getRequestJsonMap(body1,true))
                    .compose(RxSchedulers.switchThread());
        }else {
            return XmApiEngine.getInstance()
                    .getApiService()
                    .getUserTopicListResultByFocus(HttpUtils.getIntance().getRequestJsonMap(body1, true))
                    .compose(RxSchedulers.switchThread());
        }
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
        // id and status are forwarded unchanged, so the caller decides which like state to send.
        HashMap<String, Object> body1 = new HashMap<>();
        body1.put("id",id);
        body1.put("status",status);
        return XmApiEngine.getInstance()
                .getApiService()
                .likes_article(HttpUtils.getIntance().getRequestJsonMap(body1, true))
                .compose(RxSchedulers.switchThread());
    }
}
