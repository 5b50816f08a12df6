/*
 * Requests the user's scholarship data from the XmApiEngine getMyScholarShipResult endpoint and
 * returns it wrapped in BaseCommonBean for the caller to subscribe to.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.apiBody.MyScholarShipBody;
import com.baijiayun.sihaigongkao.bean.MyScholarShipBean;
import com.baijiayun.sihaigongkao.mvp.contract.MyScholarShipContranct;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;

import rx.Observable;

public class MyScholarShipModel implements MyScholarShipContranct.Model {
    @Override
    public Observable<BaseCommonBean<MyScholarShipBean>> getMyScholarShipResult(MyScholarShipBody body) {
        // The request is built from an empty map, like the other parameterless calls in these
        // models.
        HashMap params = new HashMap();
        return XmApiEngine.getInstance().getApiService().getMyScholarShipResult(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
    }
}
