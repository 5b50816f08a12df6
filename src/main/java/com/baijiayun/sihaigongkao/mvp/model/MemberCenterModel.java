/*
 * Backs a membership screen with three XmApiEngine calls: vip_index for the center's overview
 * data, vip_pay for the payment details of a chosen project and pay type, and vip_courseList for a
 * page of member courses. Each call builds its own parameter map, so the calls do not depend on
 * one another and can run in any order.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.CourseListItemBean;
import com.baijiayun.sihaigongkao.bean.vip.MemberCenterData;
import com.baijiayun.sihaigongkao.bean.vip.MemberPayInfoBean;
import com.baijiayun.sihaigongkao.mvp.contract.MemberCenterContract;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

public class MemberCenterModel implements MemberCenterContract.Model {
    @Override
    public Observable<BaseCommonBean<MemberCenterData>> getVipData() {
        // The map is empty, so the overview request carries no arguments from this method.
        HashMap params = new HashMap();
        return XmApiEngine.getInstance().getApiService().vip_index(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean<MemberPayInfoBean>> getPayInfo(String id, int payType) {
        HashMap params = new HashMap();
        // The id argument is sent as project_id, and payType is sent as an Integer under pay_type.
        params.put("project_id", id);
        params.put("pay_type", payType);
        return XmApiEngine.getInstance().getApiService().vip_pay(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean<List<CourseListItemBean>>> getVipCourseData(int page) {
        HashMap params = new HashMap();
        params.put("page", page);
        return XmApiEngine.getInstance().getApiService().vip_courseList(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
    }
}
