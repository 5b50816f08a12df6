/*
 * Drives a hot-topic detail screen through three requests: loading the detail, following a user,
 * and liking an article. The constructor sets mView and creates a HotTopicDetailModel in mModel
 * before any request runs. Each request checks connectivity against xApp's context, calls
 * NoNetWork and returns when offline, and otherwise subscribes to the model's Observable through
 * addSubscribe. Every failure (a stream error, a null response, or a code other than
 * AppConfig.HTTP_OK) is rewrapped as a new BaseCommonBean with code AppConfig.HTTP_ERROR and a
 * message. The view's error callbacks therefore always receive that one shape, while success
 * passes the server bean through unchanged.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.apiBody.FollowUserBody;
import com.baijiayun.sihaigongkao.apiBody.HotTopicDetailBody;
import com.baijiayun.sihaigongkao.bean.HotTopicDetailBean;
import com.baijiayun.sihaigongkao.mvp.contract.HotTopicDetailContranct;
import com.baijiayun.sihaigongkao.mvp.model.HotTopicDetailModel;
import com.baijiayun.sihaigongkao.xApp;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class HotTopicDetailPresenter extends HotTopicDetailContranct.Presenter {


    public HotTopicDetailPresenter(HotTopicDetailContranct.View view) {
        this.mView = view;
        mModel = new HotTopicDetailModel();
    }

    @Override
    public void getHotTopicDetailResult(HotTopicDetailBody body) {
        if (!NetUtil.isConnected(xApp.getmContext())) {
            mView.NoNetWork();
            return;
        }
        addSubscribe(mModel
                .getHotTopicDetailResult(body)
                .subscribe(new Subscriber<BaseCommonBean<HotTopicDetailBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The exception is printed, and the view gets a fixed server-busy message
                        // under HTTP_ERROR.
                        mView.onErrorHotTopicDetail(new BaseCommonBean(AppConfig.HTTP_ERROR,"服务器繁忙，请稍候重试！"));
                    }

                    @Override
                    public void onNext(BaseCommonBean<HotTopicDetailBean> bean) {

                        if(bean != null && bean.getCode() == AppConfig.HTTP_OK){
                            mView.onSuccessHotTopicDetail(bean);
                        }else{
                            // The server's own code is replaced. For example, a response with a
                            // non-OK code and message "X" reaches the view as (HTTP_ERROR, "X"),
                            // and a null response becomes (HTTP_ERROR, server-busy text).
                            mView.onErrorHotTopicDetail(new BaseCommonBean(AppConfig.HTTP_ERROR,bean != null ? bean.getMsg() : "服务器繁忙，请稍候重试！"));
                        }
                    }
                }));
    }

    @Override
    public void followUser(FollowUserBody body) {
        if (!NetUtil.isConnected(xApp.getmContext())) {
            mView.NoNetWork();
            return;
        }
        addSubscribe(mModel
                .followUser(body)
                .subscribe(new Subscriber<BaseCommonBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.onErrorfollowUser(new BaseCommonBean(AppConfig.HTTP_ERROR,"服务器繁忙，请稍候重试！"));
                    }

                    @Override
                    public void onNext(BaseCommonBean bean) {

                        if(bean != null && bean.getCode() == AppConfig.HTTP_OK){
                            mView.onSuccessfollowUser(bean);
                        }else{
                            // Uses the same rewrap as the detail request: the message is kept, the
                            // code becomes HTTP_ERROR, and a null bean falls back to the fixed
                            // text.
                            mView.onErrorfollowUser(new BaseCommonBean(AppConfig.HTTP_ERROR,bean != null ? bean.getMsg() : "服务器繁忙，请稍候重试！"));
                        }
                    }
                }));

    }

    @Override
    public void articleLikes(String id,int likes) {
        if (!NetUtil.isConnected(xApp.getmContext())) {
            mView.NoNetWork();
            return;
        }
        addSubscribe(mModel
                .articleLikes(id,likes)
                .subscribe(new Subscriber<BaseCommonBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.onErrorArticleLikes(new BaseCommonBean(AppConfig.HTTP_ERROR,"服务器繁忙，请稍候重试！"));
                    }

                    @Override
                    public void onNext(BaseCommonBean bean) {

                        if(bean != null && bean.getCode() == AppConfig.HTTP_OK){
                            mView.onSuccessArticleLikes(bean);
                        }else{
                            // Failures are rewrapped as HTTP_ERROR beans with the server message,
                            // or with the fixed text when the bean is null.
                            mView.onErrorArticleLikes(new BaseCommonBean(AppConfig.HTTP_ERROR,bean != null ? bean.getMsg() : "服务器繁忙，请稍候重试！"));
                        }
                    }
                }));

    }
}
