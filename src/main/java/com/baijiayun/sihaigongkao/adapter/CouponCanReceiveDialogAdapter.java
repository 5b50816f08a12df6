/*
 * Binds each coupon the user can still claim into a row of the item_coupon layout and reports
 * claims through OnClickCanReceiveListener. The constructor turns the screen size into a unit
 * width and height, and convert uses them to size a rounded green badge that holds the coupon's
 * use-type text. The badge is placed in front of the coupon name. convert also fills in the
 * amount, the spending threshold and the validity text. It then shows either the claim button or
 * the claimed icon, depending on the item's is_get flag.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.CouPonBean;
import com.baijiayun.sihaigongkao.call.OnClickCanReceiveListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CouponCanReceiveDialogAdapter extends BaseQuickAdapter<CouPonBean.CanReceiveBean, CouponCanReceiveDialogAdapter.CouponCanReceiveDialogViewHolder> {
    private Context context;
    /**
     * One formatter is shared by every bound row and passed to timecoupon for both ends of a
     * validity range. Times are shown in the device's default locale and time zone.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
    private int width;
    private int height;
    private OnClickCanReceiveListener onClickCanReceiveListener;

    public void setOnClickCanReceiveListener(OnClickCanReceiveListener onClickCanReceiveListener) {
        this.onClickCanReceiveListener = onClickCanReceiveListener;
    }

    public CouponCanReceiveDialogAdapter(Context mContext, List<CouPonBean.CanReceiveBean> data) {
        super(R.layout.item_coupon, data);
        this.context = mContext;
        // Badge sizes come from the screen in pixels. On a 1080x1920 screen, width becomes 36 and
        // height becomes 48. A four-character use type then gives a badge 144 wide and 48 tall,
        // with font size 26 (48*0.55 truncated) and corner radius 24.
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;
        height = height / 40;
        width = width / 30;
    }

    @Override
    protected void convert(CouponCanReceiveDialogViewHolder helper, CouPonBean.CanReceiveBean item) {
        // The cast truncates the amount, so 9.9 is shown as "9".
        helper.setText(R.id.tv_discount_amount, (int) item.getAmount() + "");
        // In this holder, the second argument of setGone means visible. A zero threshold hides the
        // condition label. Otherwise the label reads "满N可用" with N truncated, so 100.5 becomes
        // 100.
        if (item.getMin_point() == 0.0) {
            helper.setGone(R.id.tv_condition, false);
        } else {
            helper.setGone(R.id.tv_condition, true);
            helper.setText(R.id.tv_condition, "满" + (int) (item.getMin_point()) + "可用");
        }
        // The first of the three spaces is later covered by the badge image, and the other two
        // leave a gap before the name.
        String step = "   ";
        CharSequence charSequence = item.getName();
        SpannableStringBuilder spanString = new SpannableStringBuilder();
        spanString.append(step).append(charSequence);
        String use_type_value = item.getUse_type_value();
        // 设置源图片宽高、文字和文字大小
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .width(use_type_value.length() * width)//这里设置源图片宽度
                .height(height)//这里设置源图片的高度
                .textColor(Color.parseColor("#ffffff"))//设置字体颜色
                .fontSize((int) (height * 0.55))
                .endConfig()
                .buildRoundRect(use_type_value, Color.parseColor("#01a161"), height / 2);  //通过源图片宽高、文字、背景颜色创建圆角图片--文字大小为图片高度的55%

        // ImageSpan sizes and draws the drawable from its bounds, so the bounds are set to the
        // drawable's own minimum size before the span is attached.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The span covers only index 0, the first padding space, so the name text stays unchanged.
        spanString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The text is cleared first because this TextView may be recycled from another row.
        // Appending then keeps the spans of spanString.
        helper.tv_name.setText("");
        helper.tv_name.append(spanString);
        // Type "1" shows an absolute start-end range built from second-based timestamps. Type "2"
        // shows a number of days valid after claiming. Any other value leaves the time text as it
        // was.
        if (item.getValid_type().equals("1")) {
            helper.setText(R.id.tv_coupon_time, timecoupon(item.getValid_start_time(), simpleDateFormat) + "-" + timecoupon(item.getValid_end_time(), simpleDateFormat));
        } else if (item.getValid_type().equals("2")) {
            helper.setText(R.id.tv_coupon_time, String.format("领取后%s天有效", item.getValid_days()));
        }
        helper.setVisible(R.id.tv_rule, false);
        helper.setVisible(R.id.iv_rule, false);
        // A claimed coupon hides the claim button and shows the claimed image in its place. An
        // unclaimed one shows the button and hides the image.
        if (item.getIs_get()) {
            helper.tv_lq.setVisibility(View.GONE);
            helper.iv_log.setVisibility(View.VISIBLE);
            helper.iv_log.setImageDrawable(context.getResources().getDrawable(R.mipmap.coupon_get));
        } else {
            helper.tv_lq.setVisibility(View.VISIBLE);
            helper.iv_log.setVisibility(View.GONE);
        }
        helper.tv_lq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only when a listener is set does the click mark the item as claimed and pass its
                // id on. The visibility swap appears the next time this row is bound.
                if (onClickCanReceiveListener != null) {
                    item.setIs_get(true);
                    onClickCanReceiveListener.OnCanReceive(item.getId());
                }
            }
        });
    }

    // 秒级时间戳转为格式化时间
    String timecoupon(String time, SimpleDateFormat simpleDateFormat) {
        // Parses seconds. The product is long because seconds is long, so 1600000000 becomes
        // 1600000000000 ms. Non-numeric text throws NumberFormatException.
        long seconds = Integer.parseInt(time);
        Date data = new Date(seconds * 1000);
        return simpleDateFormat.format(data);
    }


    /**
     * Looks up the name, status-image and claim-button views once per holder, so convert can use
     * them without repeated findViewById calls.
     */
    class CouponCanReceiveDialogViewHolder extends BaseViewHolder {

        TextView tv_name;
        ImageView iv_log;
        TextView tv_lq;

        public CouponCanReceiveDialogViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_coupon_name);
            iv_log = view.findViewById(R.id.tv_coupon_is_use);
            tv_lq = view.findViewById(R.id.tv_lq);
        }
    }
}
