/*
 * Builds requests for the score-goods screens: a paged goods list, one item's details, and placing
 * a redemption order. Each method packs its arguments into a fresh HashMap, converts it with
 * HttpUtils.getRequestJsonMap(map, true), calls the matching XmApiEngine service method and
 * composes RxSchedulers.switchThread() onto the result. No state is kept between calls, so they
 * can be made in any order.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.ScoreGoodsDetailsBean;
import com.baijiayun.sihaigongkao.bean.ScoreGoodsListBean;
import com.baijiayun.sihaigongkao.mvp.contract.ScoreGoodsContract;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class ScoreGoodsModel implements ScoreGoodsContract.Model {
    @Override
    public Observable<BaseCommonBean<ScoreGoodsListBean>> goodsList(int type, int index) {
        // type and index go out under the keys "type" and "page", so index is the page number the
        // server receives.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("page", index);
        return XmApiEngine.getInstance().getApiService().score_goodsList(HttpUtils.getIntance().getRequestJsonMap(map, true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean<ScoreGoodsDetailsBean>> goodsView(String goodsid) {
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id", goodsid);
        return XmApiEngine.getInstance().getApiService().score_goodsView(HttpUtils.getIntance().getRequestJsonMap(map, true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean> score_pay(String goods_id, String address_id, String remark) {
        // Same request as ScoreOrderModel.score_pay: three strings sent under goods_id, address_id
        // and remark.
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id", goods_id);
        map.put("address_id", address_id);
        map.put("remark", remark);
        return XmApiEngine.getInstance().getApiService().score_pay(HttpUtils.getIntance().getRequestJsonMap(map, true))
                .compose(RxSchedulers.switchThread());
    }
}
