/*
 * Contract for a paged goods list, a score_pay call and a goods detail lookup. Each is an
 * Observable on the model, a void method with the same arguments on the presenter, and a callback
 * of the same name on the view. The model's score_pay emits a raw BaseCommonBean, but the view's
 * score_pay gets only a boolean.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.ScoreGoodsDetailsBean;
import com.baijiayun.sihaigongkao.bean.ScoreGoodsListBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.BaseView;

import rx.Observable;

public interface ScoreGoodsContract {


    interface Model extends BaseModel {

        /**
         * page and pagesize are plain ints with no declared range.
         */
        Observable<BaseCommonBean<ScoreGoodsListBean>> goodsList(int page , int pagesize);
        Observable<BaseCommonBean> score_pay(String orderId, String userId, String targetId);
        Observable<BaseCommonBean<ScoreGoodsDetailsBean>> goodsView(String id);


    }

    interface View extends BaseView {
        //显示错误信息
        void showToast(String msg);

        //显示加载框
        void showLoadingDialog(String msg);

        void hideLoadingDialog();

        void goodsList(ScoreGoodsListBean goodsListBean);
        /**
         * Only success or failure reaches the view; no response body is passed on.
         */
        void score_pay(boolean isSuccess);
        void goodsView(ScoreGoodsDetailsBean goodsDetailsBean);
        /**
         * No model method corresponds to this callback.
         */
        void stopRefresh();

    }

    abstract class Presenter extends BasePreaenter<View, Model> {

        public abstract void goodsList(int page,int pagesize);
        public abstract void score_pay(String orderId, String userId, String targetId);
        public abstract void goodsView(String id);

    }
}
