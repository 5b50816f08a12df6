/*
 * Loads one page of course packages for a category. It reads the category id and page number from
 * a CoursePackageBody and sends them as a wrapped parameter map through the shared API service.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.apiBody.CoursePackageBody;
import com.baijiayun.sihaigongkao.bean.CoursePackageBean;
import com.baijiayun.sihaigongkao.mvp.contract.CoursePackageContract;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;

import rx.Observable;

public class CoursePackageModel implements CoursePackageContract.Model {
    @Override
    public Observable<BaseCommonBean<CoursePackageBean>> getCoursePackageResult(CoursePackageBody coursePackageBody) {
        HashMap<String, Object> map = new HashMap<>();
        // Only cate_id and page are copied from the body. The body must not be null, or the getter
        // call throws a NullPointerException before any request is built.
        map.put("cate_id", coursePackageBody.getCate_id());
        map.put("page", coursePackageBody.getPage());
        return XmApiEngine.getInstance().getApiService()
                .getCoursePackageResult(HttpUtils.getIntance().getRequestJsonMap(map, true))
                .compose(RxSchedulers.switchThread());
    }
}
