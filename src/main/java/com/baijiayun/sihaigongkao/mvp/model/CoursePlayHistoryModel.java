/*
 * Requests the play history as a list of CoursePlayHistoryParentBean entries, with no parameters
 * of its own.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.CoursePlayHistoryParentBean;
import com.baijiayun.sihaigongkao.mvp.contract.CoursePlayHistoryContranct;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class CoursePlayHistoryModel implements CoursePlayHistoryContranct.Model {

    @Override
    public Observable<BaseCommonBean<List<CoursePlayHistoryParentBean>>> showPlayList() {
        Map<String, Object> map = new HashMap<>();
        // The map is empty because this call takes no inputs. It is still passed through
        // getRequestJsonMap, so this request is wrapped the same way as the other models' calls.
        return XmApiEngine.getInstance().getApiService().showPlayList(HttpUtils.getIntance().getRequestJsonMap(map, true)).compose(RxSchedulers.switchThread());
    }
}
