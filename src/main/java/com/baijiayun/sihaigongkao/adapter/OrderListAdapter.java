/*
 * Renders order rows whose labels depend on a single pay_state string given to the constructor for
 * the whole list. Each row shows the order id, title, price and a cover with rounded corners. When
 * pay_state is "已付款", order_status picks the shipping button and pin_status picks the group-buy
 * text and the buy-button label. Otherwise the row offers payment and shows whether the order is
 * still valid. Taps on the buy and shipping views are registered as child clicks, which the
 * adapter's item-child click listener receives.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.ObligationBean;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralabex.wheateandtest.util.GlideApp;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class OrderListAdapter extends BaseQuickAdapter<ObligationBean.ObligationData, BaseViewHolder> {
    /**
     * One value for every row; it is also shown as each row's pay-state text.
     */
    private String pay_state;

    public OrderListAdapter(List<ObligationBean.ObligationData> data, String s) {
        super(R.layout.order_paid_view, data);
        this.pay_state = s;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ObligationBean.ObligationData item) {
        final TextView tv_state = (TextView)helper.getView(R.id.order_pay_state);
        TextView tv_work = helper.getView(R.id.order_state);
        TextView tv_joinGroup = helper.getView(R.id.order_info);
        TextView tv_buy = (TextView)helper.getView(R.id.buy_tv);
        ImageView imageView = helper.getView(R.id.order_src);
        helper.addOnClickListener(R.id.buy_tv).addOnClickListener(R.id.order_state);
        helper.setText(R.id.order_id,"订单编号："+item.getOrder_id())
                .setText(R.id.order_pay_state,pay_state)
                .setText(R.id.order_title,item.getCourse_name())//标题
                .setText(R.id.order_price,"¥"+item.getPrice());//价格
        // The corner radius of 4 dp is converted to pixels for the current screen density.
        GlideApp.with(mContext)
                .load(item.getCourse_cover())
                .placeholder(R.drawable.img_place_course_list)
                .transform(new RoundedCorners(UIUtil.dip2px(mContext, 4)))
                .into(imageView);


        // Status codes are raw strings; a null value reaching a String switch throws
        // NullPointerException.
        String order_status = item.getOrder_status();
        String pin_is = item.getPin_is();
        String pin_status = item.getPin_status();

        if (TextUtils.equals("已付款",pay_state)){
            // "5" shows a disabled pending-shipping label, "6" an enabled view-logistics button,
            // and any other code hides the view.
            switch (order_status){
                case "5":
                    tv_work.setText("待发货");
                    tv_work.setEnabled(false);
                    tv_work.setVisibility(View.VISIBLE);
                    break;
                case "6":
                    tv_work.setText("查看物流");
                    tv_work.setEnabled(true);
                    tv_work.setVisibility(View.VISIBLE);
                    break;
                default:
                    tv_work.setText("");
                    tv_work.setEnabled(false);
                    tv_work.setVisibility(View.GONE);
                    break;
            }
            // "1" means the group buy is in progress (invite), "2" that it succeeded (view
            // details) and "3" that it failed (start again); other values clear the group text and
            // show view details.
            switch (pin_status){
                case "1":
                    tv_joinGroup.setText("拼团中");
                    tv_buy.setText("立即邀请");
                    break;
                case "2":
                    tv_joinGroup.setText("拼团成功");
                    tv_buy.setText("查看详情");
                    break;
                case "3":
                    tv_buy.setText("重新拼团");
                    tv_joinGroup.setText("拼团失败");
                    break;
                default:
                    tv_joinGroup.setText("");
                    tv_buy.setText("查看详情");
                    break;
            }
        }else {
            // In the unpaid branch only order_status "0" reads as valid for 30 minutes; every
            // other status reads as expired.
            tv_work.setVisibility(View.GONE);
            tv_buy.setText("立即支付");
            if (TextUtils.equals("0",order_status)){
                tv_joinGroup.setText("订单30分钟有效");
            }else {
                tv_joinGroup.setText("订单失效");
            }
        }

    }
}
