/*
 * Defines the presenter, view and model roles for a list of user topics, where a screen can also
 * like an article and follow a user. Each of the three Presenter calls has a Model method of the
 * same name that returns an rx Observable. Each also has a success and error pair on the View, and
 * every error callback takes a raw BaseCommonBean.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.apiBody.FollowUserBody;
import com.baijiayun.sihaigongkao.apiBody.UserTopicListBody;
import com.baijiayun.sihaigongkao.bean.UserTopicListBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import rx.Observable;

public interface UserTopicListContranct {
    abstract class Presenter extends BasePreaenter<View,Model> {
        public abstract void getUserTopicListResult(UserTopicListBody body);
        public abstract void articleLikes(String articleid, int type);
        public abstract void followUser(FollowUserBody body);
    }
    interface View extends MvpView {
        void onSuccessUserTopicList(BaseCommonBean<UserTopicListBean> result);
        void onErrorUserTopicList(BaseCommonBean response);
        void onSuccessArticleLikes(BaseCommonBean response);
        void onErrorArticleLikes(BaseCommonBean response);
        void onSuccessfollowUser(BaseCommonBean response);
        void onErrorfollowUser(BaseCommonBean response);
    }


    interface Model extends BaseModel {
        /**
         * Only the list load carries a typed payload; like and follow results come back as untyped
         * BaseCommonBean.
         */
        Observable<BaseCommonBean<UserTopicListBean>> getUserTopicListResult(UserTopicListBody userTopicListBody);
        Observable<BaseCommonBean> articleLikes(String articleid, int type);
        Observable<BaseCommonBean> followUser(FollowUserBody followBody);
    }
}
