/*
 * Serves a paged user list filtered by show_sex and lets the list set a like on one entry. like
 * sends the same Data fields to the same like endpoint as MerryDetailModel.like does.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.MerryUserListBean;
import com.baijiayun.sihaigongkao.mvp.contract.MerryInfoListContranct;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.https.Data;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import rx.Observable;

public class MerryInfoListModel implements MerryInfoListContranct.MerryInfoListModel {

    @Override
    public Observable<BaseBean> like(String yur_userb_id, String like_status) {
        Data data = new Data();
        data.setYur_userb_id(yur_userb_id);
        data.setLike_status(like_status);

        return XmApiEngine.getInstance().getApiService().like(HttpUtils.getIntance().getRequestJsonData(data,true))
                .compose(RxSchedulers.switchThread());    }

    @Override
    public Observable<MerryUserListBean> getMerryInfoList(int show_sex, int page) {
        Data data = new Data();
        // Both ints are turned into Strings because Data's setters take text, so show_sex 1 and
        // page 2 are sent as "1" and "2".
        data.setShow_sex(show_sex+"");
        data.setPage(page +"");
        return XmApiEngine.getInstance().getApiService().getMerryUserInfoList(HttpUtils.getIntance().getRequestJsonData(data,true))
                .compose(RxSchedulers.switchThread());
    }
}
