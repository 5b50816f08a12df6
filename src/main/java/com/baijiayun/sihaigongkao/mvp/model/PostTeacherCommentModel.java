/*
 * Sends a teacher comment: the caller's field map is wrapped by HttpUtils.getRequestJsonMap and
 * posted through XmApiEngine's postTeacherComment call, with RxSchedulers.switchThread() applied.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.PostTeacherBean;
import com.baijiayun.sihaigongkao.mvp.contract.PostTeacherCommentContranct;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.Map;

import rx.Observable;

public class PostTeacherCommentModel implements PostTeacherCommentContranct.PosttTeacherCommentModel{
    @Override
    public Observable<PostTeacherBean> postTeacherCommentData(Map<String, Object> data) {
        return XmApiEngine.getInstance().getApiService()
                          .postTeacherComment(HttpUtils.getIntance().getRequestJsonMap(data,true))
                          .compose(RxSchedulers.<PostTeacherBean>switchThread());
    }
}
