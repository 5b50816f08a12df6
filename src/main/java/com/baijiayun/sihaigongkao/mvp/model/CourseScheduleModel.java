/*
 * Loads the course schedule and the course list for a single date. Each is one request, built from
 * a parameter map, wrapped with getRequestJsonMap and sent through the shared API service. The
 * results come back as Observables composed with RxSchedulers.switchThread.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.apiBody.CourseScheduleBody;
import com.baijiayun.sihaigongkao.bean.CourseScheduleBean;
import com.baijiayun.sihaigongkao.bean.UserCourseEntity;
import com.baijiayun.sihaigongkao.mvp.contract.CourseScheduleContranct;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class CourseScheduleModel implements CourseScheduleContranct.Model {

    @Override
    public Observable<BaseCommonBean<CourseScheduleBean>> getCourseScheduleResult(CourseScheduleBody courseScheduleBody) {
        HashMap<String, Object> map = new HashMap<>();
        return XmApiEngine.getInstance().getApiService()
                .getCourseScheduleResult(HttpUtils.getIntance().getRequestJsonMap(map, true))
                .compose(RxSchedulers.switchThread());
    }


    @Override
    public Observable<UserCourseEntity> getNowCourseListData(String date) {
        Map<String, Object> map = new HashMap<>();
        // date is forwarded as the caller's string with no parsing or format check, so the server
        // receives exactly the text given.
        map.put("date", date);
        return XmApiEngine.getInstance().getApiService().getNowCourseListData(HttpUtils.getIntance().getRequestJsonMap(map, true)).compose(RxSchedulers.switchThread());

    }
}
