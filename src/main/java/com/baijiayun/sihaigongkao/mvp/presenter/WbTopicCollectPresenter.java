/*
 * Loads the collected-topics list and sends follow-user and article-like requests, reporting each
 * outcome to the view through paired success and error callbacks. Each method checks network
 * connectivity first and, when offline, calls only NoNetWork. Otherwise it subscribes to the
 * model's Observable and registers the subscription with the inherited addSubscribe. Both a thrown
 * error and a non-OK reply end in the error callback, as a fresh BaseCommonBean whose code is
 * HTTP_ERROR.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.apiBody.FollowUserBody;
import com.baijiayun.sihaigongkao.apiBody.WbTopicCollectBody;
import com.baijiayun.sihaigongkao.bean.WbTopicCollectBean;
import com.baijiayun.sihaigongkao.mvp.contract.WbTopicCollectContract;
import com.baijiayun.sihaigongkao.mvp.model.WbTopicCollectModel;
import com.baijiayun.sihaigongkao.xApp;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class WbTopicCollectPresenter extends WbTopicCollectContract.Presenter {

    /**
     * Keeps the view and builds a new WbTopicCollectModel; both inherited fields are used by every
     * request method.
     */
    public WbTopicCollectPresenter(WbTopicCollectContract.View mView) {
        this.mView = mView;
        this.mModel = new WbTopicCollectModel();
    }


    @Override
    public void getWbTopicCollectResult(WbTopicCollectBody body) {
        // The connectivity check happens before any model call, so an offline tap never creates a
        // subscription.
        if (!NetUtil.isConnected(xApp.getmContext()))
            mView.NoNetWork();
        else{
            addSubscribe(mModel.getWbTopicCollectResult(body).subscribe(new Subscriber<BaseCommonBean<WbTopicCollectBean>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    // Thrown errors are turned into a bean with HTTP_ERROR and a fixed busy-server
                    // message, so the view needs only one error path.
                    mView.onErrorWbTopicCollect(new BaseCommonBean<WbTopicCollectBean>(AppConfig.HTTP_ERROR,"服务器繁忙，请稍候重试！"));
                }

                @Override
                public void onNext(BaseCommonBean<WbTopicCollectBean> msg) {
                    // Only a non-null reply with code HTTP_OK counts as success and is passed
                    // through whole, code and message included.
                    if(msg != null && msg.getCode() == AppConfig.HTTP_OK) {
                        mView.onSuccessWbTopicCollect(msg);
                    }else{
                        // The server's message is kept but its code is replaced with HTTP_ERROR,
                        // so the view cannot tell one server error code from another.
                        mView.onErrorWbTopicCollect(new BaseCommonBean<WbTopicCollectBean>(AppConfig.HTTP_ERROR,msg.getMsg()));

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
            // Follow replies are untyped BaseCommonBean, since no payload is read from them here.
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
            // The like request takes the article id and flag as given; the view learns the outcome
            // only through onSuccessArticleLikes or onErrorArticleLikes.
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
