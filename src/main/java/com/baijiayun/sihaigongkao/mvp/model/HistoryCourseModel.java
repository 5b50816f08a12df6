/*
 * Requests one page of a lecturer's past courses of a given type. It fills a Data object with
 * lecturer id, course type and page, sends it through getRequestJsonData(data, true) to
 * XmApiEngine and returns the Observable with switchThread composed.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.HistoryCourseBean;
import com.baijiayun.sihaigongkao.mvp.contract.HistoryCourseContranct;
import com.bralabex.wheateandtest.https.Data;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import rx.Observable;

public class HistoryCourseModel implements HistoryCourseContranct.HistoryCourseModel {
    @Override
    public Observable<HistoryCourseBean> getHistoryCourse(int page, String lecturerId, String courseType) {
        Data data = new Data();
        data.setLecturer_id(lecturerId);
        data.setCourse_type(courseType);
        // Page goes in as a String, so page 3 becomes "3".
        data.setPage(page + "");
        return XmApiEngine.getInstance().getApiService().getHistoryCourse(HttpUtils.getIntance().getRequestJsonData(data, true)).compose(RxSchedulers.switchThread());
    }
}
