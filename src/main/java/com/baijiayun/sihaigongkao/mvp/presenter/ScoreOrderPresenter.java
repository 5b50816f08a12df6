/*
 * Loads the user's default address and submits a score payment for chosen goods, address and
 * quantity through ScoreOrderModel. Both calls open a loading dialog and subscribe through
 * addSubscribe. Each callback closes the dialog first and then reports to mView.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.mvp.contract.ScoreOrderContract;
import com.baijiayun.sihaigongkao.mvp.model.ScoreOrderModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.AdressBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;

import rx.Subscriber;

public class ScoreOrderPresenter extends ScoreOrderContract.Presenter{
    public ScoreOrderPresenter(ScoreOrderContract.View mView) {
        this.mView = mView;
        mModel = new ScoreOrderModel();
    }

    @Override
    public void getDefaultAddress() {
        mView.showLoadingDialog("加载中...");
        addSubscribe(mModel.getDefaultAddress().subscribe(new Subscriber<AdressBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoadingDialog();
                // The stack trace only goes to the log; the user sees a fixed busy message, not
                // the exception text.
                e.printStackTrace();
                mView.showToast("服务器繁忙，请稍候重试！");
            }

            @Override
            public void onNext(AdressBean bean) {
                mView.hideLoadingDialog();
                // Unlike score_pay, this path handles a null bean. A null reply and a non-OK code
                // both fall to the toast, which uses the server msg only when a bean exists.
                if (bean != null&&bean.getCode() == AppConfig.HTTP_OK) {
                    mView.getDefaultAddress(bean);
                }else {
                    mView.showToast(bean != null ? bean.getMsg() : "服务器繁忙，请稍候重试！");
                }
            }
        }));
    }

    @Override
    public void score_pay(String goods_id, String address_id, String goodsNum) {
        mView.showLoadingDialog("加载中...");
        // The request and handling match ScoreGoodsPresenter.score_pay: an OK code reports true to
        // the view, and any other code shows the server message.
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
                if (bean.getCode() == AppConfig.HTTP_OK) {
                    mView.score_pay(true);
                }else {
                    mView.showToast(bean.getMsg());
                }
            }
        }));
    }
}
