/*
 * Renders coupons that cannot be used. Each row shows the amount as an integer, an optional
 * minimum-spend condition, the coupon name prefixed by a rounded badge drawn from the use-type
 * text, and the validity period formatted from epoch seconds. Badge dimensions come from screen
 * metrics computed once in the constructor. Tapping the row opens a HintDialog that lists the
 * item's not-usable reasons one per line.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.CouPonBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wangxiao.baselib.views.HintDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NotCanCouponAdapter extends BaseQuickAdapter<CouPonBean.NotUseBean, BaseViewHolder> {
    private Context context;
    private SimpleDateFormat simpleDateFormat;
    /**
     * After the constructor, width is the badge width per character (screen width / 30) and height
     * is the badge height (screen height / 40); a 1080x1920 screen gives 36 px per character and
     * 48 px high.
     */
    private int width;
    private int height;
    public NotCanCouponAdapter(Context context,List<CouPonBean.NotUseBean> list){
        super(R.layout.item_coupon,list);
        this.context = context;
        width = context.getResources().getDisplayMetrics().widthPixels;
        height = context.getResources().getDisplayMetrics().heightPixels/40;
        width = width/30;
        simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
    }
    @Override
    protected void convert(BaseViewHolder helper, CouPonBean.NotUseBean item) {
        // The int cast truncates, so an amount of 9.9 shows as 9.
        helper.setText(R.id.tv_discount_amount,""+((int)item.getAmount()));
        // An exact zero hides the condition line; setGone(id, true) makes it visible and
        // setGone(id, false) hides it.
        if (item.getMin_point() == 0.00){
            helper.setGone(R.id.tv_condition,false);
        }else {
            helper.setGone(R.id.tv_condition,true);
            helper.setText(R.id.tv_condition,"满"+(int)item.getMin_point()+"可用");
        }
        // The three leading spaces are room for the badge; the span over index 0 to 1 replaces
        // only the first space with the drawable.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder().append("   ").append(item.getName());
        String text = item.getUse_type_value();
        // The badge width grows with the text length, so two characters on the 1080-wide screen
        // give 72 px. The font is 55% of the height, and a corner radius of half the height rounds
        // the ends fully.
        Drawable drawable = TextDrawable.builder()
                .beginConfig()
                .width(text.length()*width)
                .height(height)
                .textColor(Color.parseColor("#ffffff"))
                .fontSize((int)(height*0.55))
                .endConfig()
                .buildRoundRect(text, Color.parseColor("#01a161"),height/2);
        // An ImageSpan draws with its drawable's bounds, so they must be set before the span is
        // built.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        //要让图片替代指定的文字就要用ImageSpan
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        //开始替换，注意第2和第3个参数表示从哪里开始替换到哪里替换结束（start和end）

        spannableStringBuilder.setSpan(span,0 , 1, 33);
        ((TextView)helper.getView(R.id.tv_coupon_name)).setText(spannableStringBuilder);
        // Start and end are joined with "-"; both values go through timecoupon with the shared
        // formatter.
        helper.setText(R.id.tv_coupon_time,timecoupon(item.getStart_time(),simpleDateFormat)+"-"+ timecoupon(item.getEnd_time(),simpleDateFormat));

        TextView tv_rule = (TextView)helper.getView(R.id.tv_rule);
        tv_rule.setText("不可用原因");
        tv_rule.setTextColor(context.getResources().getColor(R.color.color_red_light));
        // The reasons are read when the row is tapped, so the dialog shows the item's list as it
        // is at that moment.
        helper.getView(R.id.lin_all).setOnClickListener(new HintDialog.onLiftTextClickListener() {
            @Override
            public void onClick(View view) {

                StringBuilder builder = new StringBuilder();
                // A null or empty reason list leaves the dialog body empty.
                if (item.getNot_info() != null && item.getNot_info().size() >0){
                    for (int i = 0; i < item.getNot_info().size(); i++) {
                        builder.append(item.getNot_info().get(i));
                        builder.append("\r\n");
                    }
                }
                // 不可使用原因
                new HintDialog.Builder(context)
                        .setTitle("不可用原因")
                        .setContent(builder)
                        .setRight_text("确定",null)
                        .show();
            }
        });
    }
    /**
     * time is a decimal string of epoch seconds; Integer.parseInt throws NumberFormatException on
     * null or non-numeric text and limits the value to 2147483647, and multiplying by 1000L does
     * the millisecond conversion in long so it cannot overflow int.
     */
    String timecoupon(String time,SimpleDateFormat simpleDateFormat) {
        int seconds = Integer.parseInt(time);
        return simpleDateFormat.format(new Date(seconds * 1000L));
    }
}
