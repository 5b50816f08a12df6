/*
 * Binds each usable coupon to an item_coupon row. The row shows the whole-number amount, an
 * optional minimum-spend line, and the name prefixed by a rounded green badge holding the coupon's
 * use-type text. It also shows a validity range built from two second-based timestamps and a
 * checkbox that mirrors the bean's selection flag. Badge sizes come from screen metrics read once
 * in the constructor, and this list always hides the rule views.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.CouPonBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 可用优惠券列表的adapter
 */
public class CanUseCouponAdapter extends BaseQuickAdapter<CouPonBean.CanUseBean, BaseViewHolder> {

    private SimpleDateFormat simpleDateFormat;
    private int width;
    private int height;

    public CanUseCouponAdapter(Context context, List<CouPonBean.CanUseBean> data) {
        super(R.layout.item_coupon, data);
        // Badge height is one fortieth of the screen height, and each badge character gets one
        // thirtieth of the screen width; on a 1080x2340 screen that is 58 px high and 36 px per
        // character, so a 4-character label is 144 px wide.
        width = context.getResources().getDisplayMetrics().widthPixels;
        height = context.getResources().getDisplayMetrics().heightPixels / 40;
        width = width / 30;
        simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
    }

    @Override
    protected void convert(BaseViewHolder helper, CouPonBean.CanUseBean item) {
        //设置折扣金额
        helper.setText(R.id.tv_discount_amount, ""+(int)item.getAmount());
        //设置使用条件
        if (item.getMin_point() ==0){
            // A zero minimum spend hides the condition line; any other value is shown as "满N可用",
            // with N truncated to an int.
            helper.setGone(R.id.tv_condition,false);
        }else{
            helper.setGone(R.id.tv_condition,true);
            helper.setText(R.id.tv_condition,"满"+(int)item.getMin_point()+"可用");
        }
        //优惠券名称
        SpannableStringBuilder builder = new SpannableStringBuilder().append("   ").append(item.getName());
        String use_type_value = item.getUse_type_value();
        // The font is 55% of the badge height and the corner radius is half the height, so the
        // badge ends are fully round; the width scales with the label's character count.
        Drawable drawable = TextDrawable.builder().beginConfig().width(use_type_value.length() * width)
                .height(height).textColor(Color.parseColor("#ffffff"))
                .fontSize((int) (height * .55)).endConfig()
                .buildRoundRect(use_type_value, Color.parseColor("#01a161"), height / 2);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The span covers only index 0, the first of the three leading spaces, so the badge
        // replaces that space and the other two separate it from the name; 33 is
        // SPAN_INCLUSIVE_INCLUSIVE.
        builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, 33);
        ((TextView) helper.getView(R.id.tv_coupon_name)).setText(builder);
        //时间
        helper.setText(R.id.tv_coupon_time,timecoupon(item.getStart_time(),simpleDateFormat) + "-" + timecoupon(item.getEnd_time(),simpleDateFormat));
        //隐藏规则
        helper.setVisible(R.id.tv_rule,false);
        helper.setVisible(R.id.iv_rule,false);
        //CheckBox选中与否
        CheckBox checkBox = helper.getView(R.id.checkBox);
        checkBox.setVisibility(View.VISIBLE);
        // The checkbox is set in both branches because rows are reused, and a stale checked state
        // would otherwise show on another coupon.
        if (item.getIs_select()){
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }
    }

    /**
     * 时间转换
     */
    String timecoupon(String s, SimpleDateFormat dateFormat) {
        // Expects a decimal string of Unix seconds; multiplying by 1000L in long arithmetic gives
        // the milliseconds Date needs, and a non-numeric string makes parseInt throw
        // NumberFormatException.
        int seconds = Integer.parseInt(s);
        return dateFormat.format(new Date(seconds * 1000L));
    }

}
