/*
 * Submits a teacher comment, given as a parameter map, through PostTeacherCommentModel while
 * showing a "submitting" dialog. It reports the outcome through three view paths: a dialog for no
 * network or transport failure, PostSuccessComment for accepted data, and showErrorMsg with the
 * server text for anything else.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.PostTeacherBean;
import com.baijiayun.sihaigongkao.mvp.contract.PostTeacherCommentContranct;
import com.baijiayun.sihaigongkao.mvp.model.PostTeacherCommentModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import java.util.Map;

import rx.Subscriber;

public class PostTeacherCommentPresenter extends PostTeacherCommentContranct.PostTeacherCommentPresenter {
    public PostTeacherCommentPresenter(PostTeacherCommentContranct.PostTeacherCommentView view) {
        this.mView = view;
        mModel = new PostTeacherCommentModel();
    }
    @Override
    public void postTeacherCommentData(Map<String, Object> map) {
        // With no connection, the message goes to showMdDiaLog and the load dialog is never
        // opened.
        if(!NetUtil.isConnected(mApp.getmContext())){
            mView.showMdDiaLog("当前没有网络！");
            return;
        }
        mView.showLoadDiaLog("提交中...");
        addSubscribe(mModel.postTeacherCommentData(map)
                .subscribe(new Subscriber<PostTeacherBean>() {
            @Override
            public void onCompleted() {


            }

            @Override
            public void onError(Throwable e) {
                // hidLoadDiaLog runs in both onError and onNext, so the dialog opened above always
                // closes when the stream ends either way.
                mView.hidLoadDiaLog();
                mView.showMdDiaLog("服务器繁忙，请稍候重试！");
            }

            @Override
            public void onNext(PostTeacherBean postTeacherBean) {
                mView.hidLoadDiaLog();
                // Success needs an HTTP_OK code and non-null data. Otherwise the server's msg goes
                // to showErrorMsg, not to the dialog used for transport errors.
                if(postTeacherBean.getCode() == AppConfig.HTTP_OK && postTeacherBean.getData() !=null){
                    mView.PostSuccessComment(postTeacherBean.getData());
                }else {
                    mView.showErrorMsg(postTeacherBean.getMsg());
                }
            }
        }));
    }
}
