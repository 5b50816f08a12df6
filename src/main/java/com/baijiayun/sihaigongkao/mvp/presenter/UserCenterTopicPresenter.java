/*
 * Presenter for a user's topic page: it fetches the page content, follows a user, and likes an
 * article, each through UserCenterTopicModel. The three request methods share one shape: they
 * return with NoNetWork when offline, and otherwise subscribe to the model's Observable and pass
 * the subscription to the inherited addSubscribe. Each response goes to a success callback, taken
 * only when the code equals AppConfig.HTTP_OK, or to an error callback. The error callback always
 * receives a new BaseCommonBean with code AppConfig.HTTP_ERROR.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.apiBody.FollowUserBody;
import com.baijiayun.sihaigongkao.apiBody.UserCenterTopicBody;
import com.baijiayun.sihaigongkao.bean.UserCenterTopicBean;
import com.baijiayun.sihaigongkao.mvp.contract.UserCenterTopicContract;
import com.baijiayun.sihaigongkao.mvp.model.UserCenterTopicModel;
import com.baijiayun.sihaigongkao.xApp;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class UserCenterTopicPresenter extends UserCenterTopicContract.Presenter {

    /**
     * The inherited mView and mModel are set here. Every request method reads them, so they must
     * be in place before the first call.
     */
    public UserCenterTopicPresenter(UserCenterTopicContract.View BaseView) {
        this.mView = BaseView;
        this.mModel = new UserCenterTopicModel();
    }

    @Override
    public void getUserCenterTopicResult(UserCenterTopicBody body) {
        if (!NetUtil.isConnected(xApp.getmContext())) {
            mView.NoNetWork();
            return;
        }

        addSubscribe(
                mModel.getUserCenterTopicResult(body).subscribe(
                        new Subscriber<BaseCommonBean<UserCenterTopicBean>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // Network or parse exceptions are replaced by a fixed message, and
                                // the exception itself is only printed.
                                mView.onErrorUserCenterTopic(new BaseCommonBean(AppConfig.HTTP_ERROR, "服务器繁忙，请稍候重试！"));
                            }

                            @Override
                            public void onNext(BaseCommonBean<UserCenterTopicBean> homeworkListBean) {
                                // On success the bean is forwarded as received. On failure the
                                // view gets a new bean that carries only the server's message, so
                                // any data in the response is dropped.
                                if(homeworkListBean!=null && homeworkListBean.getCode() == AppConfig.HTTP_OK){
                                    mView.onSuccessUserCenterTopic(homeworkListBean);
                                }else {
                                    mView.onErrorUserCenterTopic(new BaseCommonBean(AppConfig.HTTP_ERROR, homeworkListBean.getMsg()));
                                }
                            }
                        }
                )
        );
    }

    @Override
    public void followUser(FollowUserBody body) {
        // Follow requests take a prepared FollowUserBody. The response is read as a raw
        // BaseCommonBean, so only its code and message are used.
        if (!NetUtil.isConnected(xApp.getmContext())) {
            mView.NoNetWork();
            return;
        }

        addSubscribe(
                mModel.followUser(body).subscribe(
                        new Subscriber<BaseCommonBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                mView.onErrorfollowUser(new BaseCommonBean(AppConfig.HTTP_ERROR, "服务器繁忙，请稍候重试！"));
                            }

                            @Override
                            public void onNext(BaseCommonBean homeworkListBean) {
                                if(homeworkListBean!=null && homeworkListBean.getCode() == AppConfig.HTTP_OK){
                                    mView.onSuccessfollowUser(homeworkListBean);
                                }else {
                                    mView.onErrorfollowUser(new BaseCommonBean(AppConfig.HTTP_ERROR, homeworkListBean.getMsg()));
                                }
                            }
                        }
                )
        );
    }

    @Override
    public void articleLikes(String articleId, int type) {
        if (!NetUtil.isConnected(xApp.getmContext())) {
            mView.NoNetWork();
            return;
        }

        addSubscribe(
                mModel.articleLikes(articleId,type).subscribe(
                        new Subscriber<BaseCommonBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // A thrown error and a non-OK code both reach onErrorArticleLikes,
                                // so the view can tell them apart only by the message.
                                mView.onErrorArticleLikes(new BaseCommonBean(AppConfig.HTTP_ERROR, "服务器繁忙，请稍候重试！"));
                            }

                            @Override
                            public void onNext(BaseCommonBean homeworkListBean) {
                                if(homeworkListBean!=null && homeworkListBean.getCode() == AppConfig.HTTP_OK){
                                    mView.onSuccessArticleLikes(homeworkListBean);
                                }else {
                                    mView.onErrorArticleLikes(new BaseCommonBean(AppConfig.HTTP_ERROR, homeworkListBean.getMsg()));
                                }
                            }
                        }
                )
        );
    }
}
