/*
 * Loads pages of student comments for a course and toggles a like on one comment.
 * setUserCommentLike picks one of two endpoints based on the flag, and sends the same comment_id
 * map to either one.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.CourseStudentCommentBean;
import com.baijiayun.sihaigongkao.mvp.contract.CourseStudentContranct;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class CourseStudentCommentModel implements CourseStudentContranct.Model {
    @Override
    public Observable<BaseCommonBean<List<CourseStudentCommentBean>>> studentComment(String course_type, String course_id, int page) {
        Map<String ,Object> map = new HashMap<>();
        map.put("course_type",course_type);
        map.put("course_id",course_id);
        // page is sent as an int alongside the two string ids, and its range is not checked.
        map.put("page",page);
        return   XmApiEngine.getInstance().getApiService().student_comment(HttpUtils.getIntance().getRequestJsonMap(map, true)).compose(RxSchedulers.switchThread());

    }

    @Override
    public Observable<BaseBean> setUserCommentLike(String comment_id, Boolean is_like) {
        Map<String , Object> data = new HashMap<>();
        data.put("comment_id",comment_id);
        // is_like is a boxed Boolean, so it is unboxed here and a null value throws a
        // NullPointerException. true calls lecturer_comment_like and false calls
        // lecturer_comment_cancel, each with the same map.
        if (is_like) {
            return XmApiEngine.getInstance().getApiService().lecturer_comment_like(HttpUtils.getIntance().getRequestJsonMap(data,true)).compose(RxSchedulers.switchThread());
        }else {
            return XmApiEngine.getInstance().getApiService().lecturer_comment_cancel(HttpUtils.getIntance().getRequestJsonMap(data,true)).compose(RxSchedulers.switchThread());
        }
    }
}
