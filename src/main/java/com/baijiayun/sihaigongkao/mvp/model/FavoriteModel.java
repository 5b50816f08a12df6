/*
 * Serves three question collections through one set of methods, chosen by an int type. Type 1
 * selects the favourite endpoints, 2 selects the question-note endpoints, and any other value, 0
 * or 3 alike, falls through to the wrong-answer endpoints. Each method builds one map, picks the
 * service call by type and returns it with switchThread composed. getFavorityeData and importError
 * use ApiEngine; getDataTime uses XmApiEngine.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.ExamErrorTimeBean;
import com.baijiayun.sihaigongkao.mvp.contract.FavoriteContanct;
import com.bralabex.wheateandtest.api.ApiEngine;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bean.FavoriteBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class FavoriteModel implements FavoriteContanct.FavoriteModel{
    @Override
    public Observable<FavoriteBean> getFavorityeData(int type, int flexboxType) {
        Map<String,Object> map=new HashMap<>();
        // The map's "type" carries flexboxType, not the type argument, which only picks the
        // endpoint and is never sent. For example, (2, 5) posts type=5 to questionNotes_lists.
        map.put("type",flexboxType);
        if (type==1){
            return ApiEngine.getInstance().getApiService().favoriteQuesKnows(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());
        }else if (type==2){
            return ApiEngine.getInstance().getApiService().questionNotes_lists(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());
        }
        //错题数据
        return ApiEngine.getInstance().getApiService().getErrorData(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean<String>> importError(int type, int flexboxType, String knowsIds, int questionNum) {
        Map<String,Object> map=new HashMap<>();
        map.put("type",flexboxType);
        map.put("knows_id",knowsIds);
        map.put("question_num",questionNum);
        // For type 2 the same map goes to questionNotes_exportpdf rather than an import endpoint.
        // knows_id is sent as the knowsIds string exactly as passed.
        if (type==1){
            return ApiEngine.getInstance().getApiService().importFavoriteQues(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());
        }else if (type==2){
            return ApiEngine.getInstance().getApiService().questionNotes_exportpdf(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());
        }
        return ApiEngine.getInstance().getApiService().cuotishuati_importerror(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean<ExamErrorTimeBean>> getDataTime(int page,int type) {
        Map<String,Object> map=new HashMap<>();
        map.put("page",page);
        if (type==1){
            return XmApiEngine.getInstance().getApiService().favor_quesList(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());

        }else if (type==2){
            return XmApiEngine.getInstance().getApiService().quesNote_quesList(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());

        }
        return XmApiEngine.getInstance().getApiService().cuoti_quesList(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());

    }
}
