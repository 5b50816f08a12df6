/*
 * Backs a user-course screen with XmApiEngine calls that fetch paged course lists and play history
 * and change an order's state. Each call builds its own parameter map, so none depends on another
 * having run first, and in one method a status argument picks which of two endpoints is called.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.CoursePlayHistoryParentBean;
import com.baijiayun.sihaigongkao.bean.MyCourseLiveBean;
import com.baijiayun.sihaigongkao.mvp.contract.MyCourseContranct;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class MyCourseModel implements MyCourseContranct.MyCourseModel {
    @Override
    public Observable<MyCourseLiveBean> getMyLiveData(String course_type, int page) {
        HashMap params = new HashMap();
        params.put("course_type", course_type);
        // is_new_version is always sent as 1, whatever the caller passes, so every page request
        // carries the same value.
        params.put("is_new_version", 1);
        params.put("page",page);
        return XmApiEngine.getInstance().getApiService().getMyCourseLive(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseBean> memberUserCourse(String order_id,String status) {
        HashMap params = new HashMap();
        params.put("order_id", order_id);
        // Branches on the status text: "0" calls memberUserCourseUn, and any other value, such as
        // "1", calls memberUserCourse. A null status throws NullPointerException here, before any
        // request is built.
        if(status.equals("0")){
            return XmApiEngine.getInstance().getApiService().memberUserCourseUn(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
        }else{
            return XmApiEngine.getInstance().getApiService().memberUserCourse(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
        }
    }

    @Override
    public Observable<BaseBean> operationUserCourse(String order_id, int is_delete) {
        Map<String,Object> params = new HashMap<>();
        params.put("order_id",order_id);
        // is_delete is sent unchanged as an Integer, and this method does not limit it to
        // particular values.
        params.put("is_delete", is_delete);
        return XmApiEngine.getInstance().getApiService().operationUserCourse(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean<List<CoursePlayHistoryParentBean>>> showPlayList() {
        HashMap params = new HashMap();
        return XmApiEngine.getInstance().getApiService().showPlayList(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
    }

}
