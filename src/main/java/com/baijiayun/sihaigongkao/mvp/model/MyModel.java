/*
 * Gathers data for the user's own page from two API engines: the MultiBean request goes through
 * the library ApiEngine, while the user info, the course list for a date and the score task list
 * go through XmApiEngine. Each method builds its own map and returns an observable composed with
 * RxSchedulers.switchThread(). None relies on another's result, so the calls can be issued
 * together.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.MerryGetUserBean;
import com.baijiayun.sihaigongkao.bean.ScoreTaskListBean;
import com.baijiayun.sihaigongkao.bean.UserCourseEntity;
import com.baijiayun.sihaigongkao.mvp.contract.MyContract;
import com.bralabex.wheateandtest.api.ApiEngine;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bean.MultiBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class MyModel implements MyContract.MyModel {

    @Override
    public Observable<MultiBean> getMultiData() {
        // This is the same empty-map ApiEngine call as MultiModel.getMultiData, so both classes
        // reach the same endpoint.
        HashMap params = new HashMap();

        return ApiEngine.getInstance().getApiService().getMultiData(HttpUtils.getIntance().getRequestJsonMap(params, true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<MerryGetUserBean> getMerryUserInfo() {
        HashMap params = new HashMap();

        return XmApiEngine.getInstance().getApiService().getMerryUserInfo(HttpUtils.getIntance().getRequestJsonMap(params, true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<UserCourseEntity> getNowCourseListData(String date) {
        Map<String,Object> params = new HashMap<>();
        // The date string is sent as given under the key date, and its format is not checked here.
        params.put("date",date);
        return XmApiEngine.getInstance().getApiService().getNowCourseListData(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean<ScoreTaskListBean>> scoreTaskList() {
        HashMap params = new HashMap();
        return XmApiEngine.getInstance().getApiService().score_taskList(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
    }

}
