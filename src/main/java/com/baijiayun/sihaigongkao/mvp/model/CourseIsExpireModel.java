/*
 * Queries the user_course_isExpire endpoint for a single course, identified by its type and id.
 * The two values are sent as a parameter map, wrapped by HttpUtils.getRequestJsonMap, and the
 * reply is returned as an Observable composed with RxSchedulers.switchThread.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.UserCourseIsExpireBean;
import com.baijiayun.sihaigongkao.mvp.contract.CourseIsExpireContract;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class CourseIsExpireModel implements CourseIsExpireContract.Model {
    public CourseIsExpireModel() {
    }

    @Override
    public Observable<BaseCommonBean<UserCourseIsExpireBean>> getUserCourseIsExpire(String type, String courseId) {
        Map<String, Object> map = new HashMap<>();
        map.put("course_type",type);
        map.put("course_id",courseId);
        // Both strings go through as given, with no check, and a null type or id still becomes an
        // entry in the map, since HashMap accepts null values.
        return   XmApiEngine.getInstance().getApiService().user_course_isExpire(HttpUtils.getIntance().getRequestJsonMap(map, true)).compose(RxSchedulers.switchThread());

    }
}
