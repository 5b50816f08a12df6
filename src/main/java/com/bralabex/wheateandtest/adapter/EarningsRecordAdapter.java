/*
 * Binds each earnings record to a row showing the course name, a status label, the order id, the
 * add time, the buyer's mobile, the paid price and the bonus. The status label comes from the
 * order status and, when that status is "2", from the return status as well. Everything else is
 * copied straight from the bean, with both amounts prefixed by ¥.
 */
package com.bralabex.wheateandtest.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralabex.wheateandtest.R;
import com.bralabex.wheateandtest.bean.EarningsRecord;
import com.bralabex.wheateandtest.util.TimeUtils;

import java.util.List;

public class EarningsRecordAdapter extends BaseQuickAdapter<EarningsRecord.DataBean, EarningsRecordAdapter.EarningsRecordHolder> {
    public EarningsRecordAdapter(List<EarningsRecord.DataBean> data) {
        super(R.layout.item_earning_record, data);
    }

    @Override
    protected void convert(EarningsRecordHolder helper, EarningsRecord.DataBean item) {
        helper.tv_name.setText(item.getCourse_name());
        // This default label stays for combinations the switch does not cover. Examples are order
        // status "2" with a return status other than "1" or "2", or an order status outside 1 to
        // 3. The order status must be non-null, because switching on a null String throws
        // NullPointerException.
        helper.tv_type.setText("待生效");
        //订单状态(1待支付,2未退课,3已退课)
        //返现状态(1未提现,2已提现)
        switch (item.getOrder_status()){
            case "1":
                helper.tv_type.setText("待支付");
                break;
            case "2":
                if("1".equals(item.getReturn_status())){
                    helper.tv_type.setText("未提现");
                }else if("2".equals(item.getReturn_status())){
                    helper.tv_type.setText("已提现");
                }
                break;
            case "3":
                helper.tv_type.setText("退课");
                break;
        }
        helper.tv_number.setText(item.getOrder_id());
        // TextUtils.isEmpty treats null and "" alike. Setting empty text clears any time left over
        // from a recycled row.
        if(!TextUtils.isEmpty(item.getAddtime())){
            helper.tv_time.setText(TimeUtils.timehm(item.getAddtime()));
        }else{
            helper.tv_time.setText("");
        }
        helper.tv_user_id.setText(item.getUser_mobile());
        // For example, a discount of 99 shows as ¥99.
        helper.tv_price.setText("¥"+item.getDiscount());
        helper.tv_bonus.setText("¥"+item.getReturn_money());
    }


    class EarningsRecordHolder extends BaseViewHolder {
        TextView tv_name;
        TextView tv_type;
        TextView tv_number;
        TextView tv_time;
        TextView tv_user_id;
        TextView tv_price;
        TextView tv_bonus;
        public EarningsRecordHolder(View view) {
            super(view);
            tv_name   = (TextView) view.findViewById(R.id.tv_name );
            tv_type   = (TextView) view.findViewById(R.id.tv_type );
            tv_number = (TextView) view.findViewById(R.id.tv_number );
            tv_time   = (TextView) view.findViewById(R.id.tv_time );
            tv_user_id= (TextView) view.findViewById(R.id.tv_user_id );
            tv_price  = (TextView) view.findViewById(R.id.tv_price );
            tv_bonus  = (TextView) view.findViewById(R.id.tv_bonus );
        }
    }
}
