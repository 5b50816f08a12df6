/*
 * Pages through new messages and marks one message as read, both through XmApiEngine.
 * markIsReadMessage sends the id under um_id, the same key MessageinfoModel uses to fetch one
 * message's detail.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.NewMessageBean;
import com.baijiayun.sihaigongkao.mvp.contract.NewMessageContranct;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class NewMessageModel implements NewMessageContranct.NewMessageModel{

    @Override
    public Observable<NewMessageBean> getNewMessage(int page) {
        HashMap params = new HashMap();
        // page goes in as an Integer, unlike the Data-based models, which send pages as Strings.
        params.put("page", page);
        return XmApiEngine.getInstance().getApiService().getNewMessage(HttpUtils.getIntance().getRequestJsonMap(params,true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseBean> markIsReadMessage(String id) {
        // A raw Map is enough because only one String is put into it, and a null id is stored as a
        // null value.
        Map params = new HashMap();
        params.put("um_id", id);
        return XmApiEngine.getInstance().getApiService().markIsReadMessage(HttpUtils.getIntance().getRequestJsonMap(params,true))
                .compose(RxSchedulers.switchThread());
    }
}
