/*
 * Shows one order's details and lets the user cancel it, pay for it, or continue a group-buy. The
 * order id from the launching Intent goes to the presenter, which answers through payOrderView.
 * That method caches the bean in orderBean and switches the bottom bar between the unpaid state
 * (status "0": cancel, pay and a payment choice) and every other state. Paying is two steps: the
 * presenter confirms through pay_continueOrderPay, and only a true answer starts PayBuilder with
 * the pay_type stored before the request. Results go out as OrderEvent on EventBus: -1 for a
 * cancelled order, 0 for a paid one, 1 for a cancelled or failed payment.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.OrderDetailsBean;
import com.baijiayun.sihaigongkao.event.OrderEvent;
import com.baijiayun.sihaigongkao.ext.UtilsExtKt;
import com.baijiayun.sihaigongkao.mvp.contract.OrderDetailsContract;
import com.baijiayun.sihaigongkao.mvp.presenter.OrderDetailsPresenter;
import com.baijiayun.sihaigongkao.pay.PayBuilder;
import com.baijiayun.sihaigongkao.pay.RequestCallback;
import com.baijiayun.sihaigongkao.xApp;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.callback.MyDialogListener;
import com.bralabex.wheateandtest.util.GlideApp;
import com.bralabex.wheateandtest.ui.MyWebActivity;

import java.text.DecimalFormat;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailsActivity extends MvpActivity<OrderDetailsPresenter> implements OrderDetailsContract.View {

    private TextView tv_status, tv_course_name, tv_course_price, tv_order_info, tv_price, tv_pay_price,
            tv_cancel, tv_pay, tv_paymant;
    private ImageView iv_course;
    private FrameLayout fl_alipay, fl_wechat;
    private RadioButton rb_alipay, rb_wechat;

    private String order_id;
    /**
     * Read from the Intent with a default of false; its negation is passed to PayBuilder.payOrder.
     */
    private boolean from_order_list;
    private LinearLayout ll_bottom;
    private TopBarView topBarView;
    private OrderDetailsBean orderBean;
    private LinearLayout ll_coupon, ll_recomm;
    private TextView tv_coupon_price, tv_price_recomm;
    /**
     * Written in showSelectPaymentDialog just before the presenter request and read again in
     * pay_continueOrderPay, so it must stay unchanged between the two calls.
     */
    private int pay_type;//1微信，2支付宝

    /**
     * The contract's load-state callbacks do nothing, so on a failed load ll_bottom stays hidden
     * and orderBean stays null.
     */
    @Override
    public void NoNetWork() {

    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void NoData() {

    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void ShowLoadView() {

    }

    @Override
    protected OrderDetailsPresenter onCreatePresenter() {
        return new OrderDetailsPresenter(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_details);

        topBarView = findViewById(R.id.topBarView);
        tv_status = findViewById(R.id.tv_status);
        iv_course = findViewById(R.id.iv_course);
        tv_course_name = findViewById(R.id.tv_course_name);
        tv_course_price = findViewById(R.id.tv_course_price);

        tv_order_info = findViewById(R.id.tv_order_info);
        tv_price = findViewById(R.id.tv_price);
        tv_pay_price = findViewById(R.id.tv_pay_price);
        ll_coupon = findViewById(R.id.ll_coupon);
        tv_coupon_price = findViewById(R.id.tv_coupon_price);
        ll_recomm = findViewById(R.id.ll_recomm);
        tv_price_recomm = findViewById(R.id.tv_price_recomm);

        ll_bottom = findViewById(R.id.ll_bottom);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_pay = findViewById(R.id.tv_pay);
        tv_paymant = findViewById(R.id.tv_paymant);
        fl_alipay = findViewById(R.id.fl_alipay);
        fl_wechat = findViewById(R.id.fl_wechat);
        rb_alipay = findViewById(R.id.rb_alipay);
        rb_wechat = findViewById(R.id.rb_wechat);

        order_id = getIntent().getStringExtra("order_id");
        from_order_list = getIntent().getBooleanExtra("from_order_list", false);
        // The bottom bar stays hidden until payOrderView has data to fill it.
        ll_bottom.setVisibility(View.GONE);
        // With a missing or empty id no request is made, orderBean stays null, and the cancel and
        // pay clicks return early.
        if (!TextUtils.isEmpty(order_id)) {
            mPresenter.payOrderView(order_id);
        }
    }

    @Override
    protected void setListener() {
        // The left action closes the screen and the right icon opens the service page.
        topBarView.showRMore("订单详情", R.drawable.ic_refund_service, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, view -> UtilsExtKt.jump2Service(this));

        tv_cancel.setOnClickListener(view -> {
            if (orderBean == null) return;
            showCancelOrderDialog();
        });
        tv_pay.setOnClickListener(view -> {
            if (orderBean == null) return;
            // For orders that are not unpaid, the button works only for group-buy orders (pin_is
            // "1") whose pin_status is "1" or "3". These are the two states where payOrderView
            // shows the button. Other states do nothing.
            if (!TextUtils.equals("0", orderBean.getOrder_status())) {
                String pin_is = orderBean.getPin_is();
                String pin_status =  orderBean.getPin_status();

                if ( TextUtils.equals("1", pin_is) ) {
                    if ( TextUtils.equals("1", pin_status) || TextUtils.equals("3", pin_status)) {
                        // 跳转拼团页面
                        jump2Web();
                    }
                }
            } else {
                showSelectPaymentDialog();
            }
        });
        // Tapping a frame selects its radio button. The checked-change listeners below also clear
        // the other button, so the two buttons act as one group even though they sit in separate
        // frames.
        fl_alipay.setOnClickListener(view -> {
            // If the button is already checked, nothing changes and no extra change events fire.
            if (rb_alipay.isChecked()) return;
            rb_wechat.setChecked(false);
            rb_alipay.setChecked(true);
        });
        fl_wechat.setOnClickListener(view -> {
            if (rb_wechat.isChecked()) return;
            rb_wechat.setChecked(true);
            rb_alipay.setChecked(false);
        });
        rb_alipay.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) rb_wechat.setChecked(false);
        });
        rb_wechat.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) rb_alipay.setChecked(false);
        });
    }

    private void showSelectPaymentDialog() {
        // With neither method chosen, only a toast is shown and no request is sent.
        if (!rb_alipay.isChecked() && !rb_wechat.isChecked()) {
            showToast("请选择支付方式");
            return;
        }
        if (rb_alipay.isChecked()) {
            pay_type = PayBuilder.TYPE_ALIPAY;
        } else if (rb_wechat.isChecked()) {
            pay_type = PayBuilder.TYPE_WECHAT;
        }
        // Blocks repeated taps while the request runs; pay_continueOrderPay enables the button
        // again.
        tv_pay.setEnabled(false);
        // The presenter is given getOid(), while the payment itself later uses getOrder_id().
        mPresenter.pay_continueOrderPay(orderBean.getOid(), pay_type);
    }

    private void jump2Web() {
        Intent intent = new Intent(OrderDetailsActivity.this, MyWebActivity.class);
        intent.putExtra("pin_data",orderBean.getPin_data());
        intent.putExtra("imgurl",orderBean.getCourse_img());
        // The page URL is the host joined with the group-buy path from getPin_order(), followed by
        // the current user's API token as a query parameter. getPin_order() must be non-null here.
        intent.putExtra("URL","https://www.app.example" + orderBean.getPin_order().getUrl()+"?" + "token=" + xApp.getXInstance().getUerInfo().getApiToken());
        startActivity(intent);
    }

    @Override
    public void payOrderView(OrderDetailsBean bean) {
        this.orderBean = bean;
        ll_bottom.setVisibility(View.VISIBLE);
        GlideApp.with(this)
                .load(orderBean.getCourse_img())
                .placeholder(R.drawable.img_place_course_list)
                .transform(new RoundedCorners(UIUtil.dip2px(this, 4)))
                .into(iv_course);
        tv_course_name.setText(orderBean.getOrder_name());

        // This local copy hides the field of the same name; it is the bean's order number and is
        // only displayed.
        String order_id = orderBean.getOrder_id();
        String create_date = orderBean.getCreate_date();

        double old_price = orderBean.getOld_price();
        double order_price = orderBean.getOrder_price();
        String receiveName = orderBean.getReceiveName();
        String receivePhone = orderBean.getReceivePhone();
        String order_status = orderBean.getOrder_status();
        String course_class = orderBean.getCourse_class();
        String remarks = orderBean.getRemarks();
        //订单优惠
        double recomm_amount = orderBean.getRecomm_amount();
        double coupon_amount = orderBean.getCoupon_amount();

        DecimalFormat decimalFormat = new DecimalFormat("0.00");

        tv_course_price.setText("¥ " + decimalFormat.format(old_price));

        // Rows are hidden only when the amount is exactly zero. For example, a coupon_amount of 5
        // shows "- 5.00".
        if (recomm_amount == 0) {
            ll_recomm.setVisibility(View.GONE);
        } else {
            ll_recomm.setVisibility(View.VISIBLE);
            tv_price_recomm.setText("- " + decimalFormat.format(recomm_amount));
        }

        if (coupon_amount == 0) {
            ll_coupon.setVisibility(View.GONE);
        } else {
            ll_coupon.setVisibility(View.VISIBLE);
            tv_coupon_price.setText("- " + decimalFormat.format(coupon_amount));
        }

        // Prices use two decimals, so an order_price of 99.5 shows "¥ 99.50".
        tv_price.setText("¥ " + (old_price == 0 ? "0.00" : decimalFormat.format(old_price)));
        tv_pay_price.setText("¥ " + (order_price == 0 ? "0.00" : decimalFormat.format(order_price)));

        StringBuilder sb = new StringBuilder();
        // setMsg skips empty values, so the label of a missing field is left out entirely.
        setMsg(sb, receiveName, "收货人　： ");
        setMsg(sb, receivePhone, "联系电话： ");

        String is_address = orderBean.getIs_address();
        OrderDetailsBean.AddressBean receiveAddress = orderBean.getReceiveAddress();

        // The address is added only when is_address is "1" and an address object exists. Province,
        // city, county and detail are joined with no separators.
        if (TextUtils.equals("1", is_address) && receiveAddress != null) {
            sb.append("收货地址： ");
            sb.append(receiveAddress.getProvince());
            sb.append(receiveAddress.getCity());
            sb.append(receiveAddress.getCounty());
            sb.append(receiveAddress.getDetail());
            sb.append("\n");
        }

        setMsg(sb, order_id, "订单编号： ");
        setMsg(sb, create_date, "下单时间： ");
        setMsg(sb, course_class, "报考班次： ");
        setMsg(sb, remarks, "备注　　： ");

        // 去掉末尾的换行
        int lastIndex = sb.length();
        // Every line added above ends in "\n", so this drops the final newline. For example,
        // "订单编号： 12\n" becomes "订单编号： 12".
        if (lastIndex > 1)
            sb.delete(lastIndex - 1, lastIndex);

        tv_order_info.setText(sb);
        tv_status.setText(orderBean.getOrder_status_value());
        // Any status other than "0" turns the status text grey and hides cancelling and the
        // payment choice.
        if (!TextUtils.equals("0", order_status)) {

            tv_status.setTextColor(ContextCompat.getColor(this, R.color.color_text_333));

            tv_cancel.setVisibility(View.GONE);
            boolean pin_is = TextUtils.equals("1", orderBean.getPin_is());
            if (pin_is) {
                String pin_status = orderBean.getPin_status();
                // A switch on a String needs pin_status to be non-null. Only "1" (invite) and "3"
                // (regroup) show the button, and these match the click handling in setListener.
                switch (pin_status) {
                    case "1":
                        tv_pay.setVisibility(View.VISIBLE);
                        tv_pay.setText("立即邀请");
                        break;

                    case "3":
                        tv_pay.setVisibility(View.VISIBLE);
                        tv_pay.setText("重新拼团");
                        break;
                    default:
                        tv_pay.setVisibility(View.GONE);
                        tv_pay.setText("");
                }
            } else {
                tv_pay.setVisibility(View.GONE);
            }

            tv_paymant.setVisibility(View.GONE);
            fl_alipay.setVisibility(View.GONE);
            fl_wechat.setVisibility(View.GONE);
        } else {
            tv_paymant.setVisibility(View.VISIBLE);
            fl_alipay.setVisibility(View.VISIBLE);
            fl_wechat.setVisibility(View.VISIBLE);

            tv_status.setTextColor(ContextCompat.getColor(this, R.color.color_red_light));

            tv_cancel.setVisibility(View.VISIBLE);
            tv_pay.setVisibility(View.VISIBLE);
            tv_pay.setText("立即支付");
        }
    }

    /**
     * Appends "key value\n" and nothing at all for null or empty values.
     */
    private void setMsg(StringBuilder sb, String value, String key) {
        if (TextUtils.isEmpty(value)) return;
        sb.append(key);
        sb.append(value);
        sb.append("\n");
    }

    private void showCancelOrderDialog() {
        // onFirst belongs to the first label, "确定", so confirming sends the cancel request with
        // getOid().
        showMdDiaLog("提示", "您确定要取消订单吗？", new MyDialogListener() {
            @Override
            public void onFirst() {
                mPresenter.pay_cancelOrder(orderBean.getOid());
            }

            @Override
            public void onSecond() {
            }
        }, true, new String[]{"确定", "取消"});
    }

    @Override
    public void pay_cancelOrder(boolean status) {
        // Only a successful cancel notifies listeners with -1 and closes the screen; on failure
        // the screen stays open.
        if (status) {
            EventBus.getDefault().post(new OrderEvent(-1));
            finish();
        }
    }

    @Override
    public void pay_continueOrderPay(boolean status) {
        // The button is enabled again whether or not the presenter allowed payment.
        tv_pay.setEnabled(true);
        if (status) {
            showLoadingDialog("支付中...");
            // A loading dialog covers the payment and is hidden in each of the three callbacks.
            PayBuilder.init(this).payOrder(pay_type, orderBean.getOrder_id(), !from_order_list, new RequestCallback() {
                @Override
                public void callSuccess() {
                    hideLoadingDialog();
                    // Success posts 0 and closes the screen. Cancel and failure both post 1 and
                    // keep the screen open, so the user can choose a method and pay again.
                    EventBus.getDefault().post(new OrderEvent(0));
                    finish();
                }

                @Override
                public void callCancel() {
                    hideLoadingDialog();
                    EventBus.getDefault().post(new OrderEvent(1));
                    showToast("支付取消");
                }

                @Override
                public void callFail(String errMsg) {
                    hideLoadingDialog();
                    EventBus.getDefault().post(new OrderEvent(1));
                    showToast(errMsg);
                }
            });
        }
    }
}
