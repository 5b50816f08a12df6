/*
 * Fetches the practice option list for one practice type from the app API service and returns it
 * as an observable composed with the shared RxSchedulers transformer.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.OptionListBean;
import com.baijiayun.sihaigongkao.mvp.contract.NewPracticeContranct;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class NewPracticeModel implements NewPracticeContranct.NewPracticeModel {
    @Override
    public Observable<OptionListBean> getPracticeData(int type) {
        Map params = new HashMap<>();
        // The int type is sent as its decimal string, so 3 becomes "3".
        params.put("type", type + "");
        return XmApiEngine.getInstance().getApiService().getPracticeTypeList(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
    }
}
