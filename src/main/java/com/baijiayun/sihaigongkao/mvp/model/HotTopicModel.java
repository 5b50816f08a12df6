/*
 * Fetches one page of the hot-topic list, which can be filtered by keywords, by copying the body's
 * page and keywords into a parameter map and passing it to the XmApiEngine service.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.apiBody.HotTopicBody;
import com.baijiayun.sihaigongkao.bean.HotTopicBean;
import com.baijiayun.sihaigongkao.mvp.contract.HotTopicContranct;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;

import rx.Observable;

public class HotTopicModel implements HotTopicContranct.Model {
    @Override
    public Observable<BaseCommonBean<HotTopicBean>> getHotTopicResult(HotTopicBody body) {
        // A null body fails at the first getter with a NullPointerException, while a null keywords
        // value is still put into the map.
        HashMap params = new HashMap();
        params.put("page", body.getPage());
        params.put("keywords", body.getKeywords());
        return XmApiEngine.getInstance().getApiService().getHotTopicResult(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
    }
}
