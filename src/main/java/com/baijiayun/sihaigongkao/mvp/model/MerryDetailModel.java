/*
 * Loads one user's detail record and sets a like status for that same user, both keyed by
 * yur_userb_id. Both go through XmApiEngine endpoints that take a serialized Data object instead
 * of a map.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.MerryGetUserInfoBean;
import com.baijiayun.sihaigongkao.mvp.contract.MerryDetailContranct;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.https.Data;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import rx.Observable;

public class MerryDetailModel implements MerryDetailContranct.MerryDetailModel {
    @Override
    public Observable<MerryGetUserInfoBean> getMerryDetai(String yur_userb_id) {
        Data data = new Data();
        data.setYur_userb_id(yur_userb_id);

        return XmApiEngine.getInstance().getApiService().getMerryDetailList(HttpUtils.getIntance().getRequestJsonData(data,true))
                .compose(RxSchedulers.switchThread());    }

    @Override
    public Observable<BaseBean> like(String yur_userb_id, String like_status) {
        Data data = new Data();
        data.setYur_userb_id(yur_userb_id);
        // like_status is passed on exactly as given, since this class does not check its value.
        data.setLike_status(like_status);
        return XmApiEngine.getInstance().getApiService().like(HttpUtils.getIntance().getRequestJsonData(data,true))
                .compose(RxSchedulers.switchThread());    }
}
