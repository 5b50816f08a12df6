/*
 * Contract for a user-centre topic list plus follow and like actions. Each model method returns an
 * Observable of BaseCommonBean, typed to UserCenterTopicBean only for the list. Each has a void
 * presenter method with the same arguments. The view has a success and an error callback for every
 * action, all taking BaseCommonBean.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.apiBody.FollowUserBody;
import com.baijiayun.sihaigongkao.apiBody.UserCenterTopicBody;
import com.baijiayun.sihaigongkao.bean.UserCenterTopicBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import rx.Observable;

public interface UserCenterTopicContract {

    interface Model extends BaseModel {
         Observable<BaseCommonBean<UserCenterTopicBean>> getUserCenterTopicResult(UserCenterTopicBody body);
         Observable<BaseCommonBean> followUser(FollowUserBody followUserBody);
         /**
          * Takes articleId and an int type; TestInfoContract's articleLikes instead takes
          * article_id and an int stype.
          */
         Observable<BaseCommonBean> articleLikes(String articleId,int type);

    }

    interface View extends MvpView {
        void onSuccessUserCenterTopic(BaseCommonBean<UserCenterTopicBean> answerBean);

        /**
         * Raw type, so a failure carries no typed payload.
         */
        void onErrorUserCenterTopic(BaseCommonBean baseCommonBean);

        void onSuccessfollowUser(BaseCommonBean baseCommonBean);

        void onErrorfollowUser(BaseCommonBean baseCommonBean);

        void onSuccessArticleLikes(BaseCommonBean baseCommonBean);
        void onErrorArticleLikes(BaseCommonBean baseCommonBean);

    }

    abstract class Presenter extends BasePreaenter<View, Model> {

        public abstract void getUserCenterTopicResult(UserCenterTopicBody body);

        public abstract void followUser(FollowUserBody followUserBody);

        public abstract void articleLikes(String articleId,int type);
    }
}
