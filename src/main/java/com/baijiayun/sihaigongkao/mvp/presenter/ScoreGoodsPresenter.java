/*
 * Loads a page of goods, one item's details, or submits a score payment for goods, address and
 * quantity through ScoreGoodsModel, and returns each result to the view. Each method subscribes to
 * the model's observable and passes the subscription to addSubscribe. All three calls share the
 * mView and mModel set once in the constructor. A network failure ends in a fixed toast, and a
 * reply whose code is not AppConfig.HTTP_OK shows the server's own msg instead.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.ScoreGoodsDetailsBean;
import com.baijiayun.sihaigongkao.bean.ScoreGoodsListBean;
import com.baijiayun.sihaigongkao.mvp.contract.ScoreGoodsContract;
import com.baijiayun.sihaigongkao.mvp.model.ScoreGoodsModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;

import rx.Subscriber;

public class ScoreGoodsPresenter extends ScoreGoodsContract.Presenter {

    /**
     * The view is stored before the model is built. Every callback below writes to mView, so it
     * must be non-null when a request completes.
     */
    public ScoreGoodsPresenter(ScoreGoodsContract.View mView) {
        this.mView = mView;
        mModel = new ScoreGoodsModel();
    }

    @Override
    public void goodsList(int page, int pageSize) {
        // No loading dialog is shown here, unlike goodsView. Both callbacks call stopRefresh
        // first, so the refresh indicator ends on success, on a server error and on a network
        // failure alike.
        addSubscribe(mModel.goodsList(page, pageSize).subscribe(new Subscriber<BaseCommonBean<ScoreGoodsListBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.stopRefresh();
                mView.showToast("网络异常请稍后重试！");
            }

            @Override
            public void onNext(BaseCommonBean<ScoreGoodsListBean> bean) {
                mView.stopRefresh();
                // A success code with null data counts as a failure, so mView.goodsList never
                // receives null. The toast then shows whatever msg the server sent.
                if (bean.getCode() == AppConfig.HTTP_OK&&bean.getData()!=null){
                    mView.goodsList(bean.getData());
                }else {
                    mView.showToast(bean.getMsg());
                }
            }
        }));
    }

    @Override
    public void goodsView(String goods_id) {
        // The dialog opened here is closed as the first step of both onError and onNext, so every
        // outcome that reaches a callback dismisses it.
        mView.showLoadingDialog("加载中...");
        addSubscribe(mModel.goodsView(goods_id).subscribe(new Subscriber<BaseCommonBean<ScoreGoodsDetailsBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoadingDialog();
                mView.showToast("网络异常请稍后重试！");
            }

            @Override
            public void onNext(BaseCommonBean<ScoreGoodsDetailsBean> bean) {
                mView.hideLoadingDialog();
                if (bean.getCode() == AppConfig.HTTP_OK && bean.getData() != null) {
                    mView.goodsView(bean.getData());
                } else {
                    mView.showToast(bean.getMsg());
                }
            }
        }));
    }

    @Override
    public void score_pay(String goods_id, String address_id, String goodsNum) {
        mView.showLoadingDialog("加载中...");
        addSubscribe(mModel.score_pay(goods_id,address_id,goodsNum).subscribe(new Subscriber<BaseCommonBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoadingDialog();
                mView.showToast("网络异常请稍后重试！");
            }

            @Override
            public void onNext(BaseCommonBean bean) {
                mView.hideLoadingDialog();
                // Only the code is checked because this reply is used without a payload. The view
                // is only ever told true; failures reach it as toasts instead.
                if (bean.getCode() == AppConfig.HTTP_OK) {
                    mView.score_pay(true);
                } else {
                    mView.showToast(bean.getMsg());
                }
            }
        }));
    }
}
