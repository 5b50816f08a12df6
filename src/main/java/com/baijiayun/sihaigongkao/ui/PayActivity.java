/*
 * Order confirmation screen that gathers buyer details, applies a coupon and starts payment for
 * one course. initView reads the course and price from intent extras and asks the presenter both
 * for the order's field requirements and for the course's coupons. Those answers come back through
 * the PayView callbacks: payTranslate decides which inputs show, and the coupon result triggers
 * getOrderPrice, whose answer fills the total and the coupon line. The pay button validates input
 * into orderMap and places the order. On success, placeOrderSuccess hands the order id and the
 * chosen pay_type to PayBuilder and then finishes. The selected coupon id, pay_type, the
 * requirement bean and the address are all shared across these callbacks.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.CouPonBean;
import com.baijiayun.sihaigongkao.bean.PayOrderBean;
import com.baijiayun.sihaigongkao.bean.PayTranslateBean;
import com.baijiayun.sihaigongkao.event.OrderEvent;
import com.baijiayun.sihaigongkao.mvp.contract.PayContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.PayPresenter;
import com.baijiayun.sihaigongkao.pay.PayBuilder;
import com.baijiayun.sihaigongkao.pay.RequestCallback;
import com.baijiayun.sihaigongkao.view.EmployCouponDialog;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bean.AdressBean;
import com.bralabex.wheateandtest.bean.AdressItemBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bean.OrderPriceBean;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.ui.SelectAdressActivity;
import com.bralabex.wheateandtest.util.PhoneUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class PayActivity extends MvpActivity<PayPresenter> implements PayContranct.PayView {
    private EditText shrName, shrBz, shrPhone;
    private TextView course_name, add, name, phone, hj_num_tv, discount,pay_tv, add_address,tv_order_tip,tv_coupon_amount;
    private RadioButton wx_rb, zfb_rb;
    private RelativeLayout wx_rel, zfb_rel, isName_rel, isPhone_rel, isBz_rel, addressRL;
    private TopBarView templateTitle;
    /**
     * Most of these values come from intent extras. pay_type is "1" after choosing the wx option
     * and "2" after the zfb option, and placeOrderSuccess parses it to an int.
     */
    private String price, courseName, course_id, can_use_coupon_num,
            pay_type,course_type,price_type,coupon_select_id,order_tip,payBusstype;
    private LinearLayout is_coupon_rel,ll_payment;
    private PayTranslateBean bean;
    /**
     * isCheckData clears and refills this map on every pay attempt, so no keys linger from an
     * earlier attempt.
     */
    HashMap<String, Object> orderMap = new HashMap<>();
    private AdressBean.DataBean adressBean;
    private CouPonBean couPonBean;

    /**
     * Stays null until the first successful price response; doView checks it so the intent's price
     * is shown only until a server price arrives.
     */
    private OrderPriceBean orderPriceBean;

    @Override
    protected PayPresenter onCreatePresenter() {
        return new PayPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setOrientationPORTRAIT();
        setContentView(R.layout.activity_pay);
        shrName = getViewById(R.id.shrName);
        shrBz = getViewById(R.id.shrBz);
        shrPhone = getViewById(R.id.shrPhone);
        course_name = getViewById(R.id.course_name);
        add = getViewById(R.id.add);
        hj_num_tv = getViewById(R.id.hj_num_tv);
        name = getViewById(R.id.name);
        phone = getViewById(R.id.phone);
        discount = getViewById(R.id.discount);
        pay_tv = getViewById(R.id.pay_tv);
        wx_rb = getViewById(R.id.wx_rb);
        zfb_rb = getViewById(R.id.zfb_rb);
        zfb_rel = getViewById(R.id.zfb_rel);
        wx_rel = getViewById(R.id.wx_rel);
        isName_rel = getViewById(R.id.isName_rel);
        isPhone_rel = getViewById(R.id.isPhone_rel);
        isBz_rel = getViewById(R.id.isBz_rel);
        add_address = getViewById(R.id.add_address);
        addressRL = getViewById(R.id.addressRL);
        templateTitle = getViewById(R.id.pay_tb);
        tv_order_tip = getViewById(R.id.tv_order_tip);
        is_coupon_rel = getViewById(R.id.is_coupon_rel);
        tv_coupon_amount = getViewById(R.id.tv_coupon_amount);
        ll_payment = getViewById(R.id.ll_payment);
        templateTitle.showLBackATitle(v -> {
            finish();
        }, "订单确认");
        price = getIntent().getStringExtra("price");
        courseName = getIntent().getStringExtra("courseName");
        course_id = getIntent().getStringExtra("course_id");
        course_type = getIntent().getStringExtra("course_type");
        String type = getIntent().getStringExtra("price_type");
        // A missing or empty price_type extra defaults to "1", which isCheckData turns into
        // user_is_price "0".
        price_type = TextUtils.isEmpty(type) ? "1" : type;
        order_tip = getIntent().getStringExtra("order_tip");
        payBusstype = getIntent().getStringExtra("payBusstype");
        // Both requests are sent without waiting for each other; their results return through
        // payTranslate and getCourseCouponSucess in whatever order they finish.
        mPresenter.payTranslate(payBusstype,course_id);
        mPresenter.getCourseCoupon(course_type,course_id);
    }

    @Override
    public void payTranslate(PayTranslateBean bean) {
        this.bean = bean;
        doView();
    }

    private void doView() {
        if (!TextUtils.isEmpty(order_tip)) {
            tv_order_tip.setVisibility(View.VISIBLE);
            tv_order_tip.setText(order_tip);
        } else {
            tv_order_tip.setVisibility(View.GONE);
        }
        course_name.setText(courseName);
        is_coupon_rel.setVisibility(View.VISIBLE);
        isBz_rel.setVisibility(View.VISIBLE);
        ll_payment.setVisibility(View.VISIBLE);
        // Resets to "2", the value the zfb choice also sets.
        pay_type = "2";
        // Skipped once a server price exists, so a price response that arrived first is not
        // overwritten by the intent price.
        if (orderPriceBean == null) {
            hj_num_tv.setText("¥" + price);
        }
        if (bean != null) {
            // When is_address is 0, separate name and phone rows appear according to their own
            // flags. Otherwise the add button is shown and the default address is requested, and
            // the presenter answers through getDefoutAddSucess or createAdd.
            if (bean.getIs_address() == 0) {
                if (bean.getIs_name() == 0) {
                    isName_rel.setVisibility(View.GONE);
                } else {
                    isName_rel.setVisibility(View.VISIBLE);
                }

                if (bean.getIs_phone() == 0) {
                    isPhone_rel.setVisibility(View.GONE);
                } else {
                    isPhone_rel.setVisibility(View.VISIBLE);
                }

            } else {
                add_address.setVisibility(View.VISIBLE);
                addressRL.setVisibility(View.GONE);
                mPresenter.getDefoutAdd();
            }
        }


    }

    @Override
    protected void setListener() {
        // The button stays disabled after a valid click until placeOrderFail re-enables it, so
        // repeated taps cannot place duplicate orders while a request is pending.
        pay_tv.setOnClickListener(v -> {
            if (isCheckData()) {
                pay_tv.setEnabled(false);
                mPresenter.userPlaceOrder(orderMap);
            }
        });
        // Row clicks and radio check changes both uncheck the other button and set pay_type, so
        // pay_type matches the checked button whichever control the user touches.
        zfb_rel.setOnClickListener(v -> {
            wx_rb.setChecked(false);
            zfb_rb.setChecked(true);
            pay_type = "2";
        });
        wx_rel.setOnClickListener(v -> {
            zfb_rb.setChecked(false);
            wx_rb.setChecked(true);
            pay_type = "1";
        });
        zfb_rb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                wx_rb.setChecked(false);
                zfb_rb.setChecked(true);
                pay_type = "2";
            }
        });

        wx_rb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                zfb_rb.setChecked(false);
                wx_rb.setChecked(true);
                pay_type = "1";
            }
        });
        // Both address entry points open the same picker with request code 1, which
        // onActivityResult handles.
        addressRL.setOnClickListener(v -> {
            Intent intent = new Intent(PayActivity.this, SelectAdressActivity.class);
            intent.putExtra("selectAdress", true);
            startActivityForResult(intent, 1);
        });
        add_address.setOnClickListener(v -> {
            Intent intent = new Intent(PayActivity.this, SelectAdressActivity.class);
            intent.putExtra("selectAdress", true);
            startActivityForResult(intent, 1);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a request-1 result with RESULT_OK is used; a cancelled pick leaves the current
        // address unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            AdressItemBean adressItemBean = (AdressItemBean) data.getSerializableExtra("selectAdressBean");
            // Creates the address holder if none came from the default-address call, so
            // isCheckData can then send the picked address_id.
            if (adressBean == null) {
                adressBean = new AdressBean.DataBean();
            }
            adressBean.setAddress(adressItemBean.getAddress());
            adressBean.setConsignee(adressItemBean.getConsignee());
            adressBean.setAddress_id(adressItemBean.getAddress_id());
            adressBean.setArea(adressItemBean.getArea());
            adressBean.setConsignee_tel(adressItemBean.getConsignee_tel());
            adressBean.setIs_default(adressItemBean.getIs_default());
            adressBean.setAddress(adressItemBean.getAddress());
            name.setText("收件人:" + adressItemBean.getConsignee());
            phone.setText(adressItemBean.getConsignee_tel());
            add.setText(adressItemBean.getArea() + adressItemBean.getAddress());
            addressRL.setVisibility(View.VISIBLE);
            // The name and phone inputs are hidden once an address card shows, since the consignee
            // fields stand in for them.
            isName_rel.setVisibility(View.GONE);
            isPhone_rel.setVisibility(View.GONE);
            add_address.setVisibility(View.GONE);

        }
    }

    /**
     * Returns false without a toast while the requirement bean is still null. When is_address is
     * 1, an address is required and its id, consignee and phone go into the map; otherwise name
     * and phone are checked only when their flags are 1. The base keys are put before validation,
     * so a rejected attempt leaves a partly filled map that the next attempt clears.
     */
    private boolean isCheckData() {
        orderMap.clear();
        orderMap.put("payBusstype", payBusstype);
        orderMap.put("payID", course_id);
        orderMap.put("payType", pay_type);
        String remark = shrBz.getText().toString().trim();
        orderMap.put("remarks", remark);
        // Only price_type "2" maps to "1"; for example, a price_type of "1" sends "0".
        orderMap.put("user_is_price", TextUtils.equals("2",price_type) ? "1" : "0");
        // May be null before coupons load, or "" after a price response rejects the coupon.
        orderMap.put("coupon_history_id",coupon_select_id);
        if(bean == null){
            return false;
        }
        if (bean.getIs_address() == 1) {
            if (adressBean == null) {
                showToast("请选择收货地址！");
                return false;
            }
            orderMap.put("address_id", adressBean.getAddress_id());
            orderMap.put("receiveName", adressBean.getConsignee());
            orderMap.put("receivePhone", adressBean.getConsignee_tel());


        } else {
            if (bean.getIs_name() == 1) {
                String name = shrName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToast("姓名不能为空！");
                    return false;
                }
                orderMap.put("receiveName", name);
            }
            String phone = shrPhone.getText().toString().trim();
            if (bean.getIs_phone() == 1) {
                if (TextUtils.isEmpty(phone)) {
                    showToast("电话不能为空！");
                    return false;
                }
                // Non-empty phone numbers must also pass PhoneUtils.isMobileNO before the order
                // can go through.
                if (!PhoneUtils.isMobileNO(phone)) {
                    showToast("手机号码不合法！");
                    return false;
                }
                orderMap.put("receivePhone", phone);
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Sets RESULT_OK so the caller sees an OK result even when the user backs out without
        // paying.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void getDefoutAddSucess(AdressBean adressBean) {
        // Replaces any earlier address with the server's default and shows it on the address card.
        this.adressBean = adressBean.getData();
        addressRL.setVisibility(View.VISIBLE);
        add_address.setVisibility(View.GONE);
        name.setText(adressBean.getData().getConsignee());
        phone.setText(adressBean.getData().getConsignee_tel());
        add.setText(adressBean.getData().getArea() + adressBean.getData().getAddress());
    }

    @Override
    public void showErrorTst(String s) {
        hideLoadingDialog();
        showToast(s);
    }

    @Override
    public void createAdd() {
        add_address.setVisibility(View.VISIBLE);
        addressRL.setVisibility(View.GONE);
    }

    @Override
    public void getCourseCouponSucess(CouPonBean bean) {
        hideLoadingDialog();
        this.couPonBean = bean;
        if (bean == null || (bean.getCan_use() == null && bean.getNot_use() == null)) {
            mPresenter.getOrderPrice(course_type, course_id, "", coupon_select_id, price_type);
            return;
        }
        if (bean.getCan_use() != null && bean.getCan_use().size() > 0) {
            can_use_coupon_num = bean.getCan_use().size() + "";
            coupon_select_id = bean.getCan_use().get(0).getId();
            bean.getCan_use().get(0).setIs_select(true);
            mPresenter.getOrderPrice(course_type, course_id, "", coupon_select_id, price_type);
        }else {
            mPresenter.getOrderPrice(course_type, course_id, "", coupon_select_id, price_type);
        }

        is_coupon_rel.setOnClickListener(v -> {
            EmployCouponDialog dialog = EmployCouponDialog.newInstance(bean, coupon_select_id);
            // Each choice in the dialog replaces the selection and requests a fresh price, which
            // then redraws the total and the coupon line.
            dialog.setOnSelectCouponListener((id, couPonBean) -> {
                coupon_select_id = id;
                mPresenter.getOrderPrice(course_type, course_id, "", coupon_select_id, price_type);
            });
            dialog.show(getSupportFragmentManager(),null);
        });
    }

    @Override
    public void showLoadView() {
        showLoadingDialog("");
    }

    @Override
    public void getOrderPriceSucess(BaseCommonBean<OrderPriceBean> bean) {
        if(bean != null && bean.getCode() == AppConfig.HTTP_OK){
            orderPriceBean = bean.getData();
            if (orderPriceBean.getOld_price() == orderPriceBean.getPrice()) {
                hj_num_tv.setText("¥" + orderPriceBean.getPrice());
                discount.setVisibility(View.GONE);
            } else {
                hj_num_tv.setText("¥" + orderPriceBean.getPrice());
                discount.setText("(原价:¥" + orderPriceBean.getOld_price() + ")");
                discount.setVisibility(View.VISIBLE);
                discount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
            if (orderPriceBean.getCoupon_status() == 0) {//不可使用优惠券
                showToast(orderPriceBean.getCoupon_msg());
                // A null count shows as "0张可用".
                tv_coupon_amount.setText((can_use_coupon_num == null ? 0 : can_use_coupon_num) + "张可用");
                if(couPonBean != null && couPonBean.getCan_use() != null && couPonBean.getCan_use().size() > 0){
                    for (CouPonBean.CanUseBean canUseBean : couPonBean.getCan_use()){
                        canUseBean.setIs_select(false);
                    }
                }
                coupon_select_id = "";
            } else {//可以使用卡券
                if (orderPriceBean.getCoupon_amount() == 0) {
                    tv_coupon_amount.setText((can_use_coupon_num == null ? 0 : can_use_coupon_num) + "张可用");
                    if(couPonBean != null && couPonBean.getCan_use() != null && couPonBean.getCan_use().size() > 0){
                        for (CouPonBean.CanUseBean canUseBean : couPonBean.getCan_use()){
                            canUseBean.setIs_select(false);
                        }
                    }
                    coupon_select_id = "";
                } else {
                    tv_coupon_amount.setText("-￥" + orderPriceBean.getCoupon_amount());
                }
            }
        }else {
            if (bean != null) {
                showToast(bean.getMsg());
            }
            hj_num_tv.setText("¥ --");
            discount.setVisibility(View.GONE);
        }
    }

    @Override
    public void placeOrderSuccess(PayOrderBean bean) {
        showLoadingDialog("支付中...");
        PayBuilder.init(this).payOrder( Integer.parseInt(pay_type), bean.getOrder_id(), true, new RequestCallback() {
            @Override
            public void callSuccess() {
                hideLoadingDialog();
                EventBus.getDefault().post(new OrderEvent(0));
                finish();
            }

            @Override
            public void callCancel() {
hideLoadingDialog();
showToast("支付取消");
                EventBus.getDefault().post(new OrderEvent(1));
                jump2OrderDetails(bean.getOid());
                finish();
            }

            @Override
            public void callFail(String error) {
hideLoadingDialog();
showToast(error);
                EventBus.getDefault().post(new OrderEvent(1));
                jump2OrderDetails(bean.getOid());
                finish();
            }
        });


    }

    @Override
    public void placeOrderFail() {
        pay_tv.setEnabled(true);
    }

    /**
     * The detail screen receives the oid under the "order_id" extra.
     */
    private void jump2OrderDetails(String oid){
        Intent intent = new Intent(PayActivity.this, OrderDetailsActivity.class);
        intent.putExtra("order_id",oid);
        startActivity(intent);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void NoData() {

    }
}
