/*
 * Loads three paged lists that all deserialize to LikeBean, each from a different XmApiEngine
 * endpoint. Every method wraps the page number in a Data object and serializes it with
 * HttpUtils.getRequestJsonData(data, true).
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.LikeBean;
import com.baijiayun.sihaigongkao.mvp.contract.LikeContranct;
import com.bralabex.wheateandtest.https.Data;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import rx.Observable;

public class LikeModel implements LikeContranct.LikeModel {

    @Override
    public Observable<LikeBean> getLikeMEData(int page) {
        Data data = new Data();
        // Data's setter takes a String, so the int is converted by string concatenation: page 2 is
        // sent as "2", and a negative page such as -1 goes through unchanged as "-1".
        data.setPage(page+"");

        return XmApiEngine.getInstance().getApiService().getMerryLikeList(HttpUtils.getIntance().getRequestJsonData(data,true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<LikeBean> getTogetherData(int page) {
        Data data = new Data();
        data.setPage(page+"");

        return XmApiEngine.getInstance().getApiService().getMerryTogetherList(HttpUtils.getIntance().getRequestJsonData(data,true))
                .compose(RxSchedulers.switchThread());    }

    @Override
    public Observable<LikeBean> getILikeData(int page) {
        Data data = new Data();
        data.setPage(page+"");

        return XmApiEngine.getInstance().getApiService().ILIKEList(HttpUtils.getIntance().getRequestJsonData(data,true))
                .compose(RxSchedulers.switchThread());
    }
}
