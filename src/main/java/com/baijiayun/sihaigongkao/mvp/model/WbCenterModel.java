/*
 * Loads a personal-centre profile and the lists shown on it, and sends likes, all through the
 * shared XmApiEngine service. Each method fills a new HashMap and converts it with
 * HttpUtils.getRequestJsonMap(..., true). It then composes RxSchedulers.switchThread() on the
 * returned Observable, which is not subscribed here. The class keeps no state between calls.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import android.text.TextUtils;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.TestDataBean;
import com.baijiayun.sihaigongkao.bean.wb.WbUserInfoBean;
import com.baijiayun.sihaigongkao.mvp.contract.WbCenterContract;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * 微博个人中心
 */

public class WbCenterModel implements WbCenterContract.Model {
    @Override
    public Observable<BaseCommonBean<WbUserInfoBean>> wb_mycenter(String userId) {

        HashMap<String,Object> params = new HashMap<>();
        // TextUtils.isEmpty is true for both null and "", so in either case the request goes out
        // with no user_id key at all; any non-empty id is sent as given.
        if (!TextUtils.isEmpty(userId)){
            params.put("user_id",userId);
        }

        return XmApiEngine.getInstance().getApiService()
                .wb_mycenter(HttpUtils.getIntance().getRequestJsonMap(params,true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean> wb_dolike(int type, String id, int isLike) {

        HashMap<String,Object> params = new HashMap<>();
        // This sends to the same likes_article endpoint the topic models use, with isLike placed
        // under the status key.
        params.put("id",id);
        params.put("status",isLike);

        return XmApiEngine.getInstance()
                .getApiService()
                .likes_article(HttpUtils.getIntance().getRequestJsonMap(params,true))
                .compose(RxSchedulers.switchThread());

    }

    @Override
    public Observable<BaseCommonBean<List<TestDataBean.TestData>>> getMyFavs(String userId, int page) {
        HashMap<String,Object> params = new HashMap<>();
        // userId is put even when it is null or empty, unlike wb_mycenter, which leaves the key
        // out in that case.
        params.put("user_id",userId);
        params.put("page",page);

        return XmApiEngine.getInstance()
                .getApiService()
                .wb_myfavs(HttpUtils.getIntance().getRequestJsonMap(params,true))
                .compose(RxSchedulers.switchThread());

    }

    @Override
    public Observable<TestDataBean> getTestData(String termId, int page) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("term_id",termId);
        params.put("page",page);

        return XmApiEngine.getInstance()
                .getApiService()
                .getTestData(HttpUtils.getIntance().getRequestJsonMap(params,true))
                .compose(RxSchedulers.switchThread());

    }

}
