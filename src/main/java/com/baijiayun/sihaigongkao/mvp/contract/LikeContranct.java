/*
 * Declares three paged lists, getLikeMEData, getILikeData and getTogetherData. Each returns a
 * LikeBean from the Model and feeds the View's one getLoadLikeData callback with its DataBean
 * list.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.LikeBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.BaseView;

import java.util.List;

import rx.Observable;

public interface LikeContranct {
    interface LikeModel extends BaseModel {
        Observable<LikeBean> getLikeMEData(int currentPage);

        Observable<LikeBean> getILikeData(int currentPage);

        Observable<LikeBean> getTogetherData(int currentPage);
    }

    interface LikeView extends BaseView {
        void showLoadingView(String message);

        void closeLoadingView();

        void showErrorToast(String errorMsg);

        void isNeedMoreData();

        void isMoreData(boolean isMore);

        void getLoadLikeData(List<LikeBean.DataBean> likes);

        void StopRel();


    }

    /**
     * The three Presenter methods share one View, so every list's rows reach the same
     * getLoadLikeData callback, and the View cannot tell from that call which list they came from.
     */
    abstract class LikePresenter extends BasePreaenter<LikeContranct.LikeView, LikeContranct.LikeModel> {
        public abstract void getLikeMeData(int currentPage);

        public abstract void getILIkeData(int currentPage);

        public abstract void getTogetherData(int currentPage);
    }
}
