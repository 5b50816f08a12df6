/*
 * Provides two network calls for a course package screen: loading package details by pack_id and
 * claiming a course. Both build a small parameter map, hand it to HttpUtils for the request map,
 * call the app API service and compose the result with RxSchedulers.switchThread.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.apiBody.PackageCourseInfoBody;
import com.baijiayun.sihaigongkao.bean.PackageCourseInfoBean;
import com.baijiayun.sihaigongkao.bean.QueueBean;
import com.baijiayun.sihaigongkao.mvp.contract.PackageCourseInfoContract;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;

import rx.Observable;

public class PackageCourseInfoModel implements PackageCourseInfoContract.Model {


    @Override
    public Observable<BaseCommonBean<PackageCourseInfoBean>> getPackageCourseInfoResult(PackageCourseInfoBody PackageCourseInfoBody) {
        HashMap hashMap = new HashMap<>();
        // Only pack_id is read from the body object, and a null body throws before any request is
        // built.
        hashMap.put("pack_id", PackageCourseInfoBody.getPack_id());
        return XmApiEngine.getInstance().getApiService().getPackageCourseInfoResult(HttpUtils.getIntance().getRequestJsonMap(hashMap, true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<QueueBean> receive(String course_id, String type) {

        HashMap hashMap = new HashMap<>();
        hashMap.put("course_id", course_id);
        // The type argument is sent under the key course_type.
        hashMap.put("course_type", type);
        return  XmApiEngine.getInstance().getApiService().receive(HttpUtils.getIntance().getRequestJsonMap(hashMap,true)).compose(RxSchedulers.switchThread());

    }
}
