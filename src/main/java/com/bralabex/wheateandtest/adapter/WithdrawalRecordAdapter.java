/*
 * Binds each withdrawal record into the item_withdrawal_record layout, writing formatted text into
 * three TextViews.
 */
package com.bralabex.wheateandtest.adapter;

import com.bralabex.wheateandtest.R;
import com.bralabex.wheateandtest.bean.WithdrawalRecordBean;
import com.bralabex.wheateandtest.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * One withdrawal per row: amount, time and status.
 */
public class WithdrawalRecordAdapter extends BaseQuickAdapter<WithdrawalRecordBean.DataBean, BaseViewHolder> {

    public WithdrawalRecordAdapter(List<WithdrawalRecordBean.DataBean> data) {
        super(R.layout.item_withdrawal_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalRecordBean.DataBean item) {
        // The amount gets a yuan sign in front, so "12.50" shows as "¥12.50". The time goes
        // through TimeUtils.timehm. The status string is shown exactly as received.
        helper.setText(R.id.tv_money, "¥" + item.getMoney())
                .setText(R.id.tv_time, TimeUtils.timehm(item.getAddtime()))
                .setText(R.id.tv_type, item.getStatus());
    }
}
