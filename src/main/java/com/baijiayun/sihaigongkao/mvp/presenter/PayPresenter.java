/*
 * Handles the checkout screen's requests: order translation, the default address, course coupons,
 * price calculation and order placement. The constructor sets the view and a new PayModel, and
 * every method reads both. Each method calls a model method that returns an Rx stream. It
 * registers the Subscriber through addSubscribe and sends the outcome to a named view callback or
 * an error toast. A response counts as successful only when its code equals AppConfig.HTTP_OK.
 * Every method except userPlaceOrder stops before any request when NetUtil reports no connection.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import android.text.TextUtils;

import com.baijiayun.sihaigongkao.bean.CouPonBean;
import com.baijiayun.sihaigongkao.bean.PayOrderBean;
import com.baijiayun.sihaigongkao.bean.PayTranslateBean;
import com.baijiayun.sihaigongkao.mvp.contract.PayContranct;
import com.baijiayun.sihaigongkao.mvp.model.PayModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.AdressBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bean.OrderPriceBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import java.util.HashMap;

import rx.Subscriber;

public class PayPresenter extends PayContranct.PayPresenter{
    /**
     * Must run before any request method, because those methods use mView and mModel without null
     * checks.
     */
    public PayPresenter(PayContranct.PayView view)
    {
        mView = view;
        mModel = new PayModel();
    }

    @Override
    public void payTranslate(String id, String type) {
        // When there is no connection, no request is made and no loading dialog is shown, so no
        // later call needs to hide one.
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorTst("当前没有网络！");
            return;
        }
        mView.showLoadingDialog("加载中...");
        // The loading dialog stays visible until onNext or onError runs. Both of them hide it, so
        // it closes whichever way the request ends.
        addSubscribe( mModel.payTranslate(id,type)
               .subscribe(new Subscriber<BaseCommonBean<PayTranslateBean>>() {
                   @Override
                   public void onCompleted() {

                   }

                   @Override
                   public void onError(Throwable e) {
                    mView.hideLoadingDialog();
                       e.printStackTrace();
                    mView.showErrorTst("服务器繁忙，请稍候重试！");
                   }

                   @Override
                   public void onNext(BaseCommonBean<PayTranslateBean> baseCommonBean) {
                    mView.hideLoadingDialog();
                       // Success needs both an HTTP_OK code and non-null data. Otherwise the view
                       // gets the server's own msg, not the generic busy text.
                       if (baseCommonBean.getCode()==AppConfig.HTTP_OK&&baseCommonBean.getData()!=null){
                        mView.payTranslate(baseCommonBean.getData());

                       }else {
                        mView.showErrorTst(baseCommonBean.getMsg());
                       }
                   }
               })

        );
    }


    @Override
    public void getDefoutAdd() {
        // No loading dialog is used here, so the lookup runs without blocking the screen.
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorTst("当前没有网络！");
            return;
        }
        addSubscribe( mModel.getDefoutAdd()
                .subscribe(new Subscriber<AdressBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showErrorTst("服务器繁忙，请稍候重试！");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(AdressBean baseBean)
                    {
                        // A null body is treated as a server error. HTTP_OK passes the whole bean
                        // to the view. Any other code calls createAdd instead of showing the
                        // server message.
                        if (baseBean==null){
                            mView.showErrorTst("服务器繁忙，请稍候重试！");
                        }else if (baseBean.getCode()==AppConfig.HTTP_OK){

                            mView.getDefoutAddSucess(baseBean);

                        }else {

                            mView.createAdd();

                        }
                    }
                })
        );
    }

    @Override
    public void getCourseCoupon(String couId, String tokecoupon)
    {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorTst("当前没有网络！");
            return;
        }
        // The dialog is hidden first in both onError and onNext, before any toast or callback.
        mView.showLoadingDialog("加载中...");
        addSubscribe( mModel.getCourseCoupon(couId,tokecoupon)
                .subscribe(new Subscriber<BaseCommonBean<CouPonBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                     mView.hideLoadingDialog();
                        mView.showErrorTst("服务器繁忙，请稍候重试！");
                    }

                    @Override
                    public void onNext(BaseCommonBean<CouPonBean> baseBean)
                    {
                     mView.hideLoadingDialog();
                        // A non-OK code or a null bean shows the generic busy text rather than the
                        // server msg. On HTTP_OK, getData() is passed on even if it is null.
                        if (baseBean!=null&&baseBean.getCode()==AppConfig.HTTP_OK){

                            mView.getCourseCouponSucess(baseBean.getData());

                        }else {
                            mView.showErrorTst("服务器繁忙，请稍候重试！");

                        }
                    }
                })
        );
    }

    @Override
    public void getOrderPrice(String couId, String addId, String daikeqianping,String paytype,String coupon) {
        // Passes isCustomInput as false, so the recommender-code check in the full overload never
        // runs.
        getOrderPrice(couId,addId,daikeqianping,paytype,coupon,false);
    }

    @Override
    public void getOrderPrice(String couId, String addId, String daikeqianping, String paytype, String coupon, boolean isCustomInput) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorTst("当前没有网络！");
            return;
        }

        // No loading dialog is used, so a price refresh does not block the screen.
        addSubscribe( mModel.getOrderPrice(couId,addId,daikeqianping,paytype,coupon)
                .subscribe(new Subscriber<BaseCommonBean<OrderPriceBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.showErrorTst("服务器繁忙，请稍候重试！");
                    }

                    @Override
                    public void onNext(BaseCommonBean<OrderPriceBean> baseBean)
                    {
                        if (baseBean!=null&&baseBean.getCode()==AppConfig.HTTP_OK){

                            // The whole bean goes to the view first, even when the recommender
                            // code is rejected. The rejection toast, if any, comes after it.
                            mView.getOrderPriceSucess(baseBean);

                            //主动选择推荐人
                            if (isCustomInput) {
                                // A toast appears only when rec_status is not 1 and daikeqianping
                                // has at least five characters. For example, rec_status 0 with
                                // "ABCDE" shows rec_msg, or "推荐码错误" when rec_msg is empty. With
                                // "ABC" nothing is shown. When isCustomInput is true,
                                // daikeqianping must be non-null here.
                                if (baseBean.getData().getRec_status() != 1 && daikeqianping.length() >= 5) {
                                    String rec_msg = baseBean.getData().getRec_msg();
                                    mView.showErrorTst(TextUtils.isEmpty(rec_msg) ? "推荐码错误" : rec_msg);
                                }
                            }


                        }else {
                            // A null bean shows the generic text. A bean with a non-OK code shows
                            // its own msg.
                            mView.showErrorTst(baseBean == null ? "服务器繁忙，请稍候重试！" : baseBean.getMsg());
                        }
                    }
                })
        );
    }

    @Override
    public void userPlaceOrder(HashMap<String, Object> map) {
        // This method has no connectivity check, so the dialog is shown and the request is sent
        // even when offline.
        mView.showLoadingDialog("下单中...");
        addSubscribe( mModel.userPlaceOrder(map)
                .subscribe(new Subscriber<BaseCommonBean<PayOrderBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.hideLoadingDialog();
                        mView.showErrorTst("服务器繁忙，请稍候重试！");
                        // The view gets placeOrderFail both on transport errors and on rejected
                        // responses. Here it comes after the toast.
                        mView.placeOrderFail();

                    }

                    @Override
                    public void onNext(BaseCommonBean<PayOrderBean> baseCommonBean) {
                        mView.hideLoadingDialog();
                        // Both an HTTP_OK code and non-null data are needed to report success. In
                        // the else branch, placeOrderFail is called before the server msg is
                        // toasted.
                        if (baseCommonBean.getCode()==AppConfig.HTTP_OK&&baseCommonBean.getData()!=null)
                        {
                            mView.placeOrderSuccess(baseCommonBean.getData());
                        }else {
                            mView.placeOrderFail();
                            mView.showErrorTst(baseCommonBean.getMsg());
                        }

                    }
                })
        );



    }


}
