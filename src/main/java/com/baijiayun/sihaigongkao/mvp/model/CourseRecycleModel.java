/*
 * Works with the user's course records. operationUserCourse sends an order id together with an
 * is_delete flag. The two getCourseData overloads both query the same getMyCourseLive endpoint,
 * one filtered by that flag and one by a search keyword. Every call builds a map, wraps it and
 * switches threads in the same way.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.MyCourseLiveBean;
import com.baijiayun.sihaigongkao.mvp.contract.CourseRecycleContranct;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class CourseRecycleModel implements CourseRecycleContranct.Model {
    @Override
    public Observable<BaseBean> operationUserCourse(String orderId, int isDete) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        // isDete is passed exactly as given, with no check on its value.
        map.put("is_delete", isDete);
        return XmApiEngine.getInstance().getApiService().operationUserCourse(HttpUtils.getIntance().getRequestJsonMap(map, true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<MyCourseLiveBean> getCourseData(String course_type, int page, int isDete) {
        Map<String, Object> map = new HashMap<>();
        map.put("course_type", course_type);
        map.put("page", page);
        map.put("is_delete", isDete);
        return XmApiEngine.getInstance().getApiService().getMyCourseLive(HttpUtils.getIntance().getRequestJsonMap(map, true)).compose(RxSchedulers.switchThread());
    }

    /**
     * Uses the same endpoint as the overload above but sends keywords in place of is_delete, so a
     * keyword search does not carry the flag. Java picks this overload when the third argument is
     * a String.
     */
    @Override
    public Observable<MyCourseLiveBean> getCourseData(String course_type, int page, String keyword) {
        Map<String, Object> map = new HashMap<>();
        map.put("course_type", course_type);
        map.put("page", page);
        map.put("keywords", keyword);
        return XmApiEngine.getInstance().getApiService().getMyCourseLive(HttpUtils.getIntance().getRequestJsonMap(map, true)).compose(RxSchedulers.switchThread());
    }
}
