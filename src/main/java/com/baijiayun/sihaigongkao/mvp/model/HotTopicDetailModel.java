/*
 * Serves a hot-topic detail page with three independent XmApiEngine requests: one page of the
 * topic, a user follow request with a type, and an article's like status. Each method copies its
 * arguments into a new HashMap, converts it with HttpUtils.getRequestJsonMap(params, true) and
 * composes the call with RxSchedulers.switchThread(). No state is kept between calls, and none of
 * them subscribes, so the caller must.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.apiBody.FollowUserBody;
import com.baijiayun.sihaigongkao.apiBody.HotTopicDetailBody;
import com.baijiayun.sihaigongkao.bean.HotTopicDetailBean;
import com.baijiayun.sihaigongkao.mvp.contract.HotTopicDetailContranct;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;

import rx.Observable;

public class HotTopicDetailModel implements HotTopicDetailContranct.Model {
    @Override
    public Observable<BaseCommonBean<HotTopicDetailBean>> getHotTopicDetailResult(HotTopicDetailBody body) {
        HashMap params = new HashMap();
        params.put("id", body.getId());
        params.put("page", body.getPage());
        return XmApiEngine.getInstance().getApiService().getHotTopicDetailResult(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean> followUser(FollowUserBody body) {
        HashMap params = new HashMap();
        // type and user_id come straight from the body, so a null body throws NullPointerException
        // here, before any request is built.
        params.put("type", body.getType());
        params.put("user_id", body.getUser_id());
        return XmApiEngine.getInstance().getApiService().followUser(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean> articleLikes(String id, int status) {
        HashMap params = new HashMap();
        params.put("id", id);
        // status is boxed to an Integer and sent under the key status, next to the article id.
        params.put("status", status);
        return XmApiEngine.getInstance().getApiService().likes_article(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
    }
}
