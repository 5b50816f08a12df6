/*
 * Fetches course lists from the server in two shapes: a paged, filtered listing and a plain list
 * for one course type. Each method builds a parameter map, wraps it with
 * HttpUtils.getRequestJsonMap and composes the result with RxSchedulers.switchThread, so callers
 * only need to subscribe.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.CourseListBean;
import com.baijiayun.sihaigongkao.bean.CourseListData;
import com.baijiayun.sihaigongkao.mvp.contract.CourseListContranct;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class CourseListModel implements CourseListContranct.CourseListModel {
    @Override
    public Observable<CourseListData> getCourseListData(int course_type , int page , String pt_id , String cw_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("course_type",course_type);
        map.put("page",page);
        map.put("pt_id",pt_id);
        map.put("cw_id",cw_id);
        // course_type and page go in as int values while pt_id and cw_id go in as strings, so the
        // map holds mixed Object types.
        return     XmApiEngine.getInstance().getApiService().getCourseListData(  HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());

    }

    @Override
    public Observable<BaseCommonBean<List<CourseListBean>>> getCourseList(int course_type) {
        Map<String, Object> map = new HashMap<>();
        map.put("course_type",course_type);
        // is_new_version is always sent as the int 1 on this request, and callers have no way to
        // change it.
        map.put("is_new_version",1);
        return     XmApiEngine.getInstance().getApiService().getCourseList(  HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());

    }
}
