/*
 * Fetches one page of tasks for a course by sending the course id and the page number.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.CourseTaskEntity;
import com.baijiayun.sihaigongkao.mvp.contract.CourseTaskContranct;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class CourseTaskModel implements CourseTaskContranct.Model {
    @Override
    public Observable<BaseCommonBean<CourseTaskEntity>> getCourseTasks(String courseId, int page) {
        // The capacity of 2 is only a sizing hint. With the default 0.75 load factor the resize
        // threshold is 1, so the second put still grows the table, which has no effect on the
        // result.
        Map<String, Object> map = new HashMap<>(2);
        map.put("course_id", courseId);
        map.put("page", page);
        return XmApiEngine.getInstance().getApiService().getCourseTasks(HttpUtils.getIntance().getRequestJsonMap(map, true)).compose(RxSchedulers.switchThread());
    }
}
