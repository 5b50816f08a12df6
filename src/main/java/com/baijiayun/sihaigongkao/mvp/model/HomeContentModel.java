/*
 * Loads home-page content for a navigation tab and stores the tab's drill settings. index_new and
 * brush_ques_menu each send only nav_id. knowsYearSet sends optional time_quantum and mode, and
 * picks its endpoint from navId without ever sending nav_id itself.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import android.text.TextUtils;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.home.HomeQuesMenuBean;
import com.baijiayun.sihaigongkao.bean.home.NewHomeBean;
import com.baijiayun.sihaigongkao.mvp.contract.HomeContentContract;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class HomeContentModel implements HomeContentContract.Model{
    @Override
    public Observable<NewHomeBean> index_new(String navId) {
        Map<String,Object> map=new HashMap<>();
        map.put("nav_id",navId);
        return XmApiEngine.getInstance().getApiService().index_new(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean<List<HomeQuesMenuBean>>> brush_ques_menu(String navId) {
        Map<String,Object> map=new HashMap<>();
        map.put("nav_id",navId);
        return XmApiEngine.getInstance().getApiService().brush_ques_menu(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean> knowsYearSet(String navId, String timeQuantum, int mode) {
        Map<String,Object> map=new HashMap<>();
        // A null or empty timeQuantum leaves "time_quantum" out entirely instead of sending an empty
        // value.
        if (!TextUtils.isEmpty(timeQuantum)){
            map.put("time_quantum",timeQuantum);
        }
        // A navId of "13" switches to shenKnowsShuaTi_set and returns before "mode" is
        // added, so mode is ignored on this path.
        if (TextUtils.equals( "13",navId)){
            return  XmApiEngine.getInstance().getApiService().shenKnowsShuaTi_set(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());

        }
        // A mode of -1 is left out of the request. With mode -1 only time_quantum, if present, is
        // sent; with both absent, an empty map goes to knowsShuaTi_set. A mode of 0 or 2 is sent
        // as given.
        if (mode!=-1){
            map.put("mode",mode);
        }
        return XmApiEngine.getInstance().getApiService().knowsShuaTi_set(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());

    }
}
