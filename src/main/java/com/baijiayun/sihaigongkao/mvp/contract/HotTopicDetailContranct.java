/*
 * Declares a hot-topic detail screen with three calls: detail lookup, article like and user
 * follow. Each has a success and an error View callback, and both receive the BaseCommonBean
 * wrapper. Only the detail result has a payload type; likes and follow return raw wrappers.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.apiBody.FollowUserBody;
import com.baijiayun.sihaigongkao.apiBody.HotTopicDetailBody;
import com.baijiayun.sihaigongkao.bean.HotTopicDetailBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import rx.Observable;

public interface HotTopicDetailContranct {

    interface Model extends BaseModel {

        Observable<BaseCommonBean<HotTopicDetailBean>> getHotTopicDetailResult(HotTopicDetailBody body);

        /**
         * Takes id and likes as plain values, whereas the detail and follow calls take request
         * body objects.
         */
        Observable<BaseCommonBean> articleLikes(String id, int likes);

        Observable<BaseCommonBean> followUser(FollowUserBody body);

    }

    interface View extends MvpView {

        void onSuccessHotTopicDetail(BaseCommonBean<HotTopicDetailBean> data);

        void onErrorHotTopicDetail(BaseCommonBean data);

        void onSuccessArticleLikes(BaseCommonBean data);

        void onErrorArticleLikes(BaseCommonBean data);

        void onSuccessfollowUser(BaseCommonBean data);

        void onErrorfollowUser(BaseCommonBean data);

    }

    abstract class Presenter extends BasePreaenter<HotTopicDetailContranct.View, HotTopicDetailContranct.Model> {

        public abstract void getHotTopicDetailResult(HotTopicDetailBody body);

        public abstract void articleLikes(String id, int likes);

        public abstract void followUser(FollowUserBody body);

    }

}
