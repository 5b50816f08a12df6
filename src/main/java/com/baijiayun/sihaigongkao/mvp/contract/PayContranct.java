/*
 * Declares the contract for the payment screen. The model loads a default address, course coupons
 * by id and type, and an order price from course, class-list, coupon, level and address ids. It
 * also places an order from a HashMap and fetches payment info by orderId and payType, each
 * returned as an Observable. The presenter declares matching methods, plus an extra getOrderPrice
 * overload that takes showDialog. The view has success callbacks along with no-data, error,
 * new-address and dialog callbacks.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.CouPonBean;
import com.baijiayun.sihaigongkao.bean.PayOrderBean;
import com.baijiayun.sihaigongkao.bean.PayTranslateBean;
import com.bralabex.wheateandtest.bean.AdressBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bean.OrderPriceBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.BaseView;

import java.util.HashMap;

import rx.Observable;

public interface PayContranct {
    interface PayView extends BaseView {
        /**
         * 加载网络数据
         *
         * @param data 位置信息
         */
        void getDefoutAddSucess(AdressBean data);
        /**
         * 加载网络数据失败
         */
        void NoData();

        /**
         * 加载网络数据失败
         */
        void ErrorData();

        /**
         * 新建地址
         */
        void createAdd();

        /**
         * 加载优惠券
         */
        void getCourseCouponSucess(CouPonBean dataBeans);

        /**
         * Unlike the other success callbacks here, this one takes the whole BaseCommonBean wrapper
         * rather than the unwrapped OrderPriceBean.
         */
        void getOrderPriceSucess(BaseCommonBean<OrderPriceBean> orderPriceBeanBaseCommonBean);

        void placeOrderSuccess(PayOrderBean payOrderBean);

        /**
         * Takes no argument, so the view receives no detail about the failed order.
         */
        void placeOrderFail();

        /**
         * 支付相关信息
         */
        void payTranslate(PayTranslateBean payTranslateBean);

        /**
         * 显示加载数据
         */
        void showLoadingDialog(String msg);

        /**
         * 隐藏
         */
        void hideLoadingDialog();

        /**
         * 显示加载View
         */
        void showLoadView();

        /**
         * 加载错误信息
         */
        void showErrorTst(String msg);
    }

    interface PayModel extends BaseModel {
        /**
         * 加载网络数据
         *
         */
        Observable<AdressBean> getDefoutAdd();

        /**
         * 加载课程优惠券
         */
        Observable<BaseCommonBean<CouPonBean>> getCourseCoupon(String id, String type);

        Observable<BaseCommonBean<OrderPriceBean>> getOrderPrice(String courseId, String classList, String couponId, String levelId,
                                                      String addressId);

    /**
     * orderData maps String keys to Object values, and this interface places no constraint on
     * which keys or value types it holds.
     */
    Observable<BaseCommonBean<PayOrderBean>> userPlaceOrder(HashMap<String, Object> orderData);

        /**
         * 获取支付相关信息
         *
         * @param orderId       订单id
         * @param payType 支付类型
         */
        Observable<BaseCommonBean<PayTranslateBean>> payTranslate(String orderId, String payType);
    }

    abstract class PayPresenter extends BasePreaenter<PayView, PayModel> {
        /**
         * 加载网络默认地址数据
         *
         */
        public abstract void getDefoutAdd();

        /**
         * 加载课程优惠券
         */
        public abstract void getCourseCoupon(String classId, String pirce);

        /**
         * 获取订单价格
         */
        public abstract void getOrderPrice(String courseId, String classList, String couponId, String levelId,
                                           String addressId);
        /**
         * This overload adds showDialog to the same five ids; the model's getOrderPrice has no
         * such flag.
         */
        public abstract void getOrderPrice(String courseId, String classList, String couponId, String levelId, String addressId, boolean showDialog);

        /**
         * 下单支付
         *
         */
        public abstract void userPlaceOrder(HashMap<String, Object> orderData);

        /**
         * payType is a String here, whereas OrderDetailsContract's pay_continueOrderPay takes it
         * as an int.
         */
        public abstract void payTranslate(String orderId, String payType);
    }
}
