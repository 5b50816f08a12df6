/*
 * Fetches the course list of one package by sending the body's pack_id to XmApiEngine, and returns
 * a PackageCourseInfoBean observable for the caller to subscribe to.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.apiBody.MyCoursePackageListBody;
import com.baijiayun.sihaigongkao.bean.PackageCourseInfoBean;
import com.baijiayun.sihaigongkao.mvp.contract.MyCoursePackageListContract;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;

import rx.Observable;

public class MyCoursePackageListModel implements MyCoursePackageListContract.Model {
    @Override
    public Observable<BaseCommonBean<PackageCourseInfoBean>> getMyCoursePackageListResult(MyCoursePackageListBody body) {
        HashMap params = new HashMap();
        // Only pack_id is read from the body, so a null body throws NullPointerException before
        // any request is built.
        params.put("pack_id", body.getPack_id());
        return XmApiEngine.getInstance().getApiService().getMyCoursePackageListResult(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
    }
}
