/*
 * Fetches home data that takes no tab, the navigation tabs and the area list, and sends an area
 * choice. The three reads post an empty map through getRequestJsonMap(map, true), while setArea
 * sends only area_id. The area calls use ApiEngine and the others use XmApiEngine, each returning
 * its Observable with switchThread composed.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.home.HomeIndexNav;
import com.baijiayun.sihaigongkao.bean.home.NewHomeBean;
import com.baijiayun.sihaigongkao.mvp.contract.HomeContract;
import com.bralabex.wheateandtest.api.ApiEngine;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bean.KnortSelectAddressBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class HomeModel implements HomeContract.HomeModel{

    @Override
    public Observable<NewHomeBean> indexData() {
        HashMap<String,Object> map=new HashMap<>();
        // This is the same index_new endpoint that HomeContentModel calls with a nav_id. Here the
        // map is left empty, so no tab is named.
        return XmApiEngine.getInstance().getApiService().index_new(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean<List<HomeIndexNav>>> index_nav() {
        HashMap<String,Object> map=new HashMap<>();
        return XmApiEngine.getInstance().getApiService().index_nav(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());
    }

    /**
     * 获取地址列表
     */
    @Override
    public Observable<KnortSelectAddressBean> getArea() {
        HashMap<String,Object> map=new HashMap<>();
        return ApiEngine.getInstance().getApiService().getAddressList(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());
    }



    @Override
    public Observable<BaseBean> setArea(String area_id) {
        Map<String,Object> map=new HashMap<>();
        // area_id is sent as the string passed in, with no check for null or empty.
        map.put("area_id",area_id);
        return ApiEngine.getInstance().getApiService().userChoiceArea(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());
    }
}
