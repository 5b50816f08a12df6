/*
 * Binds each coupon usable on the current order into the item_coupon layout. It uses the same
 * badge-before-name layout as the claimable-coupon list, but has no claim action. The constructor
 * derives the badge unit sizes from the screen, and convert builds the amount, threshold, badge
 * and name. The validity range always comes from start_time and end_time, each formatted by
 * timecoupon.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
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

public class CouponCanUseDialogAdapter extends BaseQuickAdapter<CouPonBean.CanUseBean, BaseViewHolder> {
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
    private int width;
    private int height;

    /**
     * The unit width is one thirtieth of the screen width in pixels and the height is one fortieth
     * of the screen height. The badge width is the unit width times the length of the use-type
     * text.
     */
    public CouponCanUseDialogAdapter(Context mContext, List<CouPonBean.CanUseBean> data) {
        super(R.layout.item_coupon, data);
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;
        height = height / 40;
        width = width / 30;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouPonBean.CanUseBean item) {
        // Casting to int drops any fraction of the amount. A threshold of zero hides the condition
        // label, because setGone's flag means visible.
        helper.setText(R.id.tv_discount_amount, (int)item.getAmount() + "");
        if (item.getMin_point() == 0.0) {
            helper.setGone(R.id.tv_condition, false);
        } else {
            helper.setGone(R.id.tv_condition, true);
            helper.setText(R.id.tv_condition,"满"+ (int)(item.getMin_point()) +"可用");
        }
        // The image span below covers the first of these spaces. The remaining two separate the
        // badge from the name.
        String step = "   ";
        CharSequence charSequence = item.getName();
        SpannableStringBuilder spanString = new SpannableStringBuilder();
        spanString.append(step).append(charSequence);
        String use_type_value = item.getUse_type_value();
        // 设置源图片宽高、文字和文字大小
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .width(use_type_value.length()*width)//这里设置源图片宽度
                .height(height)//这里设置源图片的高度
                .textColor(Color.parseColor("#ffffff"))//设置字体颜色
                .fontSize((int) (height*0.55))
                .endConfig()
                .buildRoundRect(use_type_value, Color.parseColor("#01a161"), height/2);  //通过源图片宽高、文字、背景颜色创建圆角图片--文字大小为图片高度的55%

        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        spanString.setSpan(new ImageSpan(drawable,ImageSpan.ALIGN_BASELINE), 0, 1
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The name view is reset to empty before appending, so text from a recycled row does not
        // stay and the badge span is kept.
        TextView tv_name=helper.getView(R.id.tv_coupon_name);
        tv_name.setText("");
        tv_name.append(spanString);
        // Both ends are treated as second-based timestamp strings. A value that is not numeric
        // throws NumberFormatException from timecoupon and stops the bind.
        helper.setText(R.id.tv_coupon_time,timecoupon(item.getStart_time(),simpleDateFormat)+"-"+timecoupon(item.getEnd_time(),simpleDateFormat));
        // The rule text and icon from the shared layout are not used in this list and are hidden
        // on every bind.
        helper.setVisible(R.id.tv_rule, false);
        helper.setVisible(R.id.iv_rule, false);
    }
    // 秒级时间戳转为格式化时间
    String timecoupon(String time,SimpleDateFormat simpleDateFormat){
        // Multiplying by 1000 gives the milliseconds that Date expects. The result follows the
        // "yyyy.MM.dd HH:mm" pattern of the formatter passed in.
        long seconds=Integer.parseInt(time);
        Date data=new Date(seconds*1000);
        return simpleDateFormat.format(data);
    }
}
