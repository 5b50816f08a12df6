/*
 * Fetches the detail of one message by sending its um_id to the XmApiEngine getMessageinfo
 * endpoint, and returns a MessageInfoBean observable composed with RxSchedulers.switchThread().
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.MessageInfoBean;
import com.baijiayun.sihaigongkao.mvp.contract.MessageinfoContranct;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;

import rx.Observable;

public class MessageinfoModel implements MessageinfoContranct.MessageinfoModel {

    @Override
    public Observable<MessageInfoBean> getMessageInfoData(String um_id) {
        // NewMessageModel.markIsReadMessage sends its id under this same um_id key.
        HashMap params = new HashMap();
        params.put("um_id", um_id);
        return XmApiEngine.getInstance().getApiService().getMessageinfo(HttpUtils.getIntance().getRequestJsonMap(params,true))
                .compose(RxSchedulers.switchThread());
    }
}
