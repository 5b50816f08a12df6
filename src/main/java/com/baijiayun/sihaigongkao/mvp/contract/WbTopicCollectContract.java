/*
 * Defines presenter, view and model for a collection of topics, offering the same like and follow
 * actions as the user topic list. The Presenter takes a WbTopicCollectBody for the load. Each
 * Model method returns an rx Observable of a BaseCommonBean, and the View pairs one success
 * callback and one error callback with each action.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.apiBody.FollowUserBody;
import com.baijiayun.sihaigongkao.apiBody.WbTopicCollectBody;
import com.baijiayun.sihaigongkao.bean.WbTopicCollectBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import rx.Observable;

public interface WbTopicCollectContract {
    abstract class Presenter extends BasePreaenter<View,Model> {
        public abstract void getWbTopicCollectResult(WbTopicCollectBody body);
        public abstract void articleLikes(String articleid, int type);
        public abstract void followUser(FollowUserBody body);
    }

    interface View extends MvpView {
        void onSuccessWbTopicCollect(BaseCommonBean<WbTopicCollectBean> result);
        void onErrorWbTopicCollect(BaseCommonBean response);
        void onSuccessArticleLikes(BaseCommonBean response);
        void onErrorArticleLikes(BaseCommonBean response);
        void onSuccessfollowUser(BaseCommonBean response);
        void onErrorfollowUser(BaseCommonBean response);
    }

    interface Model extends BaseModel {
        /**
         * The load result is typed as WbTopicCollectBean, while like and follow results stay
         * untyped BaseCommonBean.
         */
        Observable<BaseCommonBean<WbTopicCollectBean>> getWbTopicCollectResult(WbTopicCollectBody body);
        Observable<BaseCommonBean> articleLikes(String articleid, int type);
        Observable<BaseCommonBean> followUser(FollowUserBody followBody);
    }
}
