/*
 * Binds coupons for one of three lists chosen by type (1 usable, 2 used, 3 expired). Rows show the
 * same amount, condition, badge-name and date layout as the usable-coupon list. Used and expired
 * lists overlay a stamp image. Only usable coupons with a remark show the rule marker and make the
 * row open a dialog holding the remark. That dialog's "去使用" button routes through appAdvJump, with
 * the coupon's use_type and first use_type_array entry picking the destination.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.CouponListbean;
import com.baijiayun.sihaigongkao.ext.AppAdvJumpKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wangxiao.baselib.views.HintDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CouponAdapter extends BaseQuickAdapter<CouponListbean, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime, so every row in one list gets the same stamp and rule
     * handling.
     */
    private int type;//1可用 2已使用，3已过期
    private SimpleDateFormat simpleDateFormat;
    private int width;
    private int height;
    private Context context;

    public CouponAdapter(Context context, List<CouponListbean> data, int type) {
        super(R.layout.item_coupon, data);
        this.context = context;
        this.type = type;
        // Badge height is screen height / 40 and per-character width is screen width / 30; a
        // 720x1280 screen gives 32 px high and 24 px per character.
        width = context.getResources().getDisplayMetrics().widthPixels;
        height = context.getResources().getDisplayMetrics().heightPixels / 40;
        width = width / 30;
        simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());

    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListbean item) {
        //设置折扣金额
        helper.setText(R.id.tv_discount_amount, "" + (int) item.getAmount());
        //设置使用条件
        if (item.getMin_point() == 0) {
            helper.setGone(R.id.tv_condition, false);
        } else {
            helper.setGone(R.id.tv_condition, true);
            helper.setText(R.id.tv_condition, "满" + (int) item.getMin_point() + "可用");
        }
        //优惠券名称
        SpannableStringBuilder builder = new SpannableStringBuilder().append("   ").append(item.getName());
        String use_type_value = item.getUse_type_value();
        Drawable drawable = TextDrawable.builder().beginConfig().width(use_type_value.length() * width)
                .height(height).textColor(Color.parseColor("#ffffff"))
                .fontSize((int) (height * .55)).endConfig()
                .buildRoundRect(use_type_value, Color.parseColor("#01a161"), height / 2);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Span 0..1 swaps the first of the three leading spaces for the badge; 33 is
        // SPAN_INCLUSIVE_INCLUSIVE.
        builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, 33);
        ((TextView) helper.getView(R.id.tv_coupon_name)).setText(builder);

        //已经使用或者过期 显示已使用 显示已过期
        switch (type) {
            // Type 1 hides the stamp, while 2 and 3 show it with the used or expired image; any
            // other type leaves the stamp view as it was.
            case 1:
                helper.setGone(R.id.tv_coupon_is_use, false);
                break;
            case 2:
                helper.setGone(R.id.tv_coupon_is_use, true);
                helper.setImageDrawable(R.id.tv_coupon_is_use, context.getResources().getDrawable(R.mipmap.coupon_use));
                break;
            case 3:
                helper.setGone(R.id.tv_coupon_is_use, true);
                helper.setImageDrawable(R.id.tv_coupon_is_use, context.getResources().getDrawable(R.mipmap.coupon_due));
                break;
        }

        // Both ends are Unix-second strings turned into "yyyy.MM.dd HH:mm" by timecoupon and
        // joined with "-".
        helper.setText(R.id.tv_coupon_time, timecoupon(item.getStart_time(), simpleDateFormat) + "-" + timecoupon(item.getEnd_time(), simpleDateFormat));

        //有使用规则的 并且不是已使用或已过期
        if (!TextUtils.isEmpty(item.getRemark()) && type == 1) {
            helper.setGone(R.id.tv_rule, true);
            // Passed to setOnClickListener, so this HintDialog listener type must be a
            // View.OnClickListener; tapping anywhere in lin_all opens the dialog.
            helper.getView(R.id.lin_all).setOnClickListener(new HintDialog.onLiftTextClickListener() {
                @Override
                public void onClick(View v) {
                    new HintDialog.Builder(context)
                            .setTitle(item.getName())
                            .setContent(item.getRemark())
                            .setRight_text("去使用", new HintDialog.onRightTextClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //按优惠券类型跳转
                                    String use_type = item.getUse_type();
                                    // Use type "1" opens ("1", "1", ""). Type "2" passes the first
                                    // use_type_array entry's type with an empty id. Type "3"
                                    // passes "2" with that entry's type and id. A null or empty
                                    // array falls back to ("1", "1", ""), and other values do
                                    // nothing.
                                    switch (use_type) {
                                        case "1": {
                                            toNext("1", "1", "");
                                            break;
                                        }
                                        case "2":
                                            if (item.getUse_type_array() != null && item.getUse_type_array().size() > 0) {
                                                toNext("1", item.getUse_type_array().get(0).getType(), "");
                                            } else {
                                                toNext("1", "1", "");
                                            }
                                            break;
                                        case "3":
                                            if (item.getUse_type_array() != null && item.getUse_type_array().size() > 0) {
                                                toNext("2", item.getUse_type_array().get(0).getType(), item.getUse_type_array().get(0).getId());
                                            } else {
                                                toNext("1", "1", "");
                                            }
                                            break;
                                    }
                                }
                            })
                            .setLift_text("取消", null).show();
                }
            });
        } else {
            // Reused rows may still carry the dialog listener and rule marker from a usable
            // coupon, so both are cleared here.
            helper.getView(R.id.lin_all).setOnClickListener(null);
            helper.setGone(R.id.tv_rule, false);
        }
    }


    /**
     * 时间转换
     */
    String timecoupon(String s, SimpleDateFormat dateFormat) {
        // Seconds are parsed as an int and widened by the 1000L factor, so "1600000000" becomes
        // 1600000000000 ms; a non-numeric string throws NumberFormatException.
        int seconds = Integer.parseInt(s);
        return dateFormat.format(new Date(seconds * 1000L));
    }

    private void toNext(String type, String shop_type, String sid) {
        // Only type, shop_type and sid vary; the three null extras and the false flag are the same
        // for every coupon jump.
        AppAdvJumpKt.appAdvJump(context, type, shop_type, sid, null, null, null, false);
    }
}
