/*
 * Posts a topic body and uploads image files through PostTopicModel. Both methods follow the same
 * pattern: check connectivity, subscribe through addSubscribe, then call either a success callback
 * with the server bean or an error callback. Every error path builds a new BaseCommonBean with
 * AppConfig.HTTP_ERROR and a message. That way the view always receives one error shape, whether
 * the cause was a transport failure, a null response or a non-OK code. Neither method shows a
 * loading dialog.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.apiBody.PostTopicBody;
import com.baijiayun.sihaigongkao.bean.PostTopicBean;
import com.baijiayun.sihaigongkao.bean.uploadImgsBean;
import com.baijiayun.sihaigongkao.mvp.contract.PostTopicContranct;
import com.baijiayun.sihaigongkao.mvp.model.PostTopicModel;
import com.baijiayun.sihaigongkao.xApp;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import java.io.File;
import java.util.List;

import rx.Subscriber;

public class PostTopicPresenter extends PostTopicContranct.Presenter {

    public PostTopicPresenter(PostTopicContranct.View view) {
        this.mView = view;
        mModel = new PostTopicModel();
    }

    @Override
    public void getPostTopicResult(PostTopicBody body) {
        // Connectivity is checked with xApp's context here, while uploadImgs uses mApp's.
        if (!NetUtil.isConnected(xApp.getmContext())) {
            //当前无网络
            mView.NoNetWork();
            return;
        }
        addSubscribe(mModel.getPostTopicResult(body)
                .subscribe(new Subscriber<BaseCommonBean<PostTopicBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Transport failures are turned into an HTTP_ERROR bean with the busy
                        // text, so onErrorPostTopic never receives a null bean.
                        mView.onErrorPostTopic(new BaseCommonBean<>(AppConfig.HTTP_ERROR, "服务器繁忙，请稍候重试！"));
                    }


                    @Override
                    public void onNext(BaseCommonBean<PostTopicBean> mData) {
                        if (mData != null && mData.getCode() == AppConfig.HTTP_OK) {
                            mView.onSuccessPostTopic(mData);
                        } else {
                            // A null response uses the busy text. A non-OK response passes on the
                            // server's msg, and in both cases the code is replaced with
                            // HTTP_ERROR.
                            mView.onErrorPostTopic(new BaseCommonBean<>(AppConfig.HTTP_ERROR, mData != null ? mData.getMsg() : "服务器繁忙，请稍候重试！"));
                        }
                    }
                }));
    }

    @Override
    public void uploadImgs(List<File> files) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            //当前无网络
            if (mView != null)
                mView.NoNetWork();
            return;
        }
        addSubscribe(mModel.uploadImgs(files)
                .subscribe(new Subscriber<BaseCommonBean<uploadImgsBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Upload failures use their own "upload failed" text instead of the
                        // generic busy message.
                        mView.onErroruploadImgs(new BaseCommonBean<>(AppConfig.HTTP_ERROR, "上传图片失败，请稍候重试！"));
                    }

                    @Override
                    public void onNext(BaseCommonBean<uploadImgsBean> mData) {
                        if (mData != null && mData.getCode() == AppConfig.HTTP_OK) {
                            mView.onSuccessuploadImgs(mData);
                        } else {
                            // This matches getPostTopicResult: the server msg is used when a bean
                            // exists, otherwise the upload-failure text, always with the
                            // HTTP_ERROR code.
                            mView.onErroruploadImgs(new BaseCommonBean<>(AppConfig.HTTP_ERROR, mData != null ? mData.getMsg() : "上传图片失败，请稍候重试！"));
                        }
                    }
                }));
    }

}
