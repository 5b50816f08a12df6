/*
 * Sends three user-topic requests (loading a user's topic list, following a user, liking an
 * article) to the model and routes each result to a matching success or error callback on the
 * view. Each request method first checks connectivity with NetUtil against the xApp context; when
 * offline it calls only NoNetWork and sends nothing. Otherwise it subscribes to the model's
 * Observable and passes the subscription to addSubscribe, inherited from the contract's Presenter
 * base. Transport failures and non-OK replies reach the same error callback, always as a new
 * BaseCommonBean carrying HTTP_ERROR.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.apiBody.FollowUserBody;
import com.baijiayun.sihaigongkao.apiBody.UserTopicListBody;
import com.baijiayun.sihaigongkao.bean.UserTopicListBean;
import com.baijiayun.sihaigongkao.mvp.contract.UserTopicListContranct;
import com.baijiayun.sihaigongkao.mvp.model.UserTopicListModel;
import com.baijiayun.sihaigongkao.xApp;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class UserTopicListPresenter extends UserTopicListContranct.Presenter {

    /**
     * Stores the view and creates a new UserTopicListModel; mView and mModel are inherited fields,
     * and every request method below dereferences both, so they must be set here.
     */
    public UserTopicListPresenter(UserTopicListContranct.View mView) {
        this.mView = mView;
        this.mModel = new UserTopicListModel();
    }


    @Override
    public void getUserTopicListResult(UserTopicListBody body) {
        if (!NetUtil.isConnected(xApp.getmContext()))
            mView.NoNetWork();
        else{
            // Only onNext and onError carry results; onCompleted is left empty because nothing
            // needs to happen after the single reply.
            addSubscribe(mModel.getUserTopicListResult(body).subscribe(new Subscriber<BaseCommonBean<UserTopicListBean>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    // A thrown error, such as a network or parse failure, is reported with a fixed
                    // busy-server message rather than the exception text.
                    mView.onErrorUserTopicList(new BaseCommonBean<UserTopicListBean>(AppConfig.HTTP_ERROR,"服务器繁忙，请稍候重试！"));
                }

                @Override
                public void onNext(BaseCommonBean<UserTopicListBean> msg) {
                    // Success needs a non-null reply whose code equals HTTP_OK; a reply with any
                    // other code takes the else branch.
                    if(msg != null && msg.getCode() == AppConfig.HTTP_OK) {
                        mView.onSuccessUserTopicList(msg);
                    }else{
                        // Keeps the server's message but replaces its code with HTTP_ERROR, so the
                        // view gets one error code whatever the server sent.
                        mView.onErrorUserTopicList(new BaseCommonBean<UserTopicListBean>(AppConfig.HTTP_ERROR,msg.getMsg()));

                    }
                }
            }));
        }
    }

    @Override
    public void followUser(FollowUserBody body) {
        if (!NetUtil.isConnected(xApp.getmContext()))
            mView.NoNetWork();
        else{
            // The reply is a raw BaseCommonBean because no typed payload is read; the whole bean
            // is passed to the view on success.
            addSubscribe(mModel.followUser(body).subscribe(new Subscriber<BaseCommonBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    mView.onErrorfollowUser(new BaseCommonBean(AppConfig.HTTP_ERROR,"服务器繁忙，请稍候重试！"));

                }

                @Override
                public void onNext(BaseCommonBean s) {
                    if(s != null && s.getCode() == AppConfig.HTTP_OK) {
                        mView.onSuccessfollowUser(s);
                    }else{
                        mView.onErrorfollowUser(new BaseCommonBean(AppConfig.HTTP_ERROR,s.getMsg()));

                    }
                }
            }));
        }
    }

    @Override
    public void articleLikes(String article_id,int is_like) {
        if (!NetUtil.isConnected(xApp.getmContext()))
            mView.NoNetWork();
        else{
            // article_id and is_like go to the model unchanged; this method gives no meaning to
            // particular is_like values.
            addSubscribe(mModel.articleLikes(article_id, is_like).subscribe(new Subscriber<BaseCommonBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    mView.onErrorArticleLikes(new BaseCommonBean(AppConfig.HTTP_ERROR,"服务器繁忙，请稍候重试！"));

                }

                @Override
                public void onNext(BaseCommonBean s) {
                    if(s != null && s.getCode() == AppConfig.HTTP_OK) {
                        mView.onSuccessArticleLikes(s);
                    }else{
                        mView.onErrorArticleLikes(new BaseCommonBean(AppConfig.HTTP_ERROR,s.getMsg()));
                    }
                }
            }));
        }
    }


}
