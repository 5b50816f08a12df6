/*
 * Loads and acts on a single course through XmApiEngine. Three calls send the same keys, course_id
 * and course_type, and differ only in endpoint and result bean: course info, face course info, and
 * a QueueBean from receive. getKanJiaUrl instead sends project_id. Each builds a fresh map,
 * converts it with HttpUtils.getRequestJsonMap, and composes RxSchedulers.switchThread.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.CourseInfoBean;
import com.baijiayun.sihaigongkao.bean.CourseKanJiaBean;
import com.baijiayun.sihaigongkao.bean.FaceCourseBean;
import com.baijiayun.sihaigongkao.bean.QueueBean;
import com.baijiayun.sihaigongkao.mvp.contract.CourseInfoContract;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class CourseInfoModel implements CourseInfoContract.CourseInfoModel {
    @Override
    public Observable<CourseInfoBean> getCourseInfo(String course_id, String course_type) {
        Map<String, Object> data = new HashMap<>();
        data.put("course_id", course_id);
        data.put("course_type", course_type);

        return XmApiEngine.getInstance().getApiService().getCourseInfo(HttpUtils.getIntance().getRequestJsonMap(data, true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<FaceCourseBean> getFaceCourse(String courseId, String courseType) {
        Map<String, Object> data = new HashMap<>();
        data.put("course_id", courseId);
        data.put("course_type", courseType);
        return  XmApiEngine.getInstance().getApiService().getFaceCourseInfo(HttpUtils.getIntance().getRequestJsonMap(data, true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<QueueBean> receive(String id, String course_type) {
        Map<String, Object> data = new HashMap<>();
        // The parameter is called id but is sent as course_id, so callers pass the course id here.
        data.put("course_id",id);
        data.put("course_type",course_type);
        return XmApiEngine.getInstance().getApiService().receive(HttpUtils.getIntance().getRequestJsonMap(data,true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean<CourseKanJiaBean>> getKanJiaUrl(String project_id) {
        Map<String, Object> data = new HashMap<>();
        data.put("project_id",project_id);
        // The method and endpoint names differ: getKanJiaUrl calls course_create and emits a
        // CourseKanJiaBean wrapped in BaseCommonBean.
        return XmApiEngine.getInstance().getApiService().course_create(HttpUtils.getIntance().getRequestJsonMap(data,true)).compose(RxSchedulers.switchThread());
    }
}
