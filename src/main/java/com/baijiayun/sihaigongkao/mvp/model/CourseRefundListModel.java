/*
 * Fetches one page of refund records. The page number is the only parameter sent, and the reply
 * arrives as a CourseRefundListBean through the shared thread transformer.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.CourseRefundListBean;
import com.baijiayun.sihaigongkao.mvp.contract.CourseRefundListContract;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class CourseRefundListModel implements CourseRefundListContract.Model {
    @Override
    public Observable<CourseRefundListBean> getCourseListData(int page) {
        Map<String, Object> map = new HashMap<>();
        // page goes in as an int, and no lower bound is checked here.
        map.put("page",page);
        return     XmApiEngine.getInstance().getApiService().refund_refundlist(  HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());

    }
}
