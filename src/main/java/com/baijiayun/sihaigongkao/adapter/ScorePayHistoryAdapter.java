/*
 * Binds points-redemption history entries to a row with the redemption time, course image, name,
 * points spent and a status label. The timestamp goes through the adapter's shared formatter, and
 * the status code is mapped to one of three labels.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.ScorePayHistoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralabex.wheateandtest.util.GlideApp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ScorePayHistoryAdapter extends BaseQuickAdapter<ScorePayHistoryBean, BaseViewHolder> {
    /**
     * One formatter per adapter, reused by every bind, with a second-precision pattern in the
     * device's default locale.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public ScorePayHistoryAdapter(List<ScorePayHistoryBean> data) {
        super(R.layout.item_score_pay_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScorePayHistoryBean item) {
        TextView time = helper.getView(R.id.tv_time);
        TextView status = helper.getView(R.id.tv_status);
        ImageView pic = helper.getView(R.id.iv_pic);
        TextView name = helper.getView(R.id.tv_name);
        TextView num = helper.getView(R.id.tv_num);

        // create_time holds seconds. Multiplying by the long 1000L gives milliseconds in long
        // arithmetic, so for example 1,600,000,000 s becomes 1,600,000,000,000 ms without int
        // overflow.
        String _time = format.format(new Date(item.getCreate_time() * 1000L));
        time.setText(_time);

        GlideApp.with(mContext).load(item.getCourse_img()).placeholder(R.drawable.img_place_course_list).into(pic);
        name.setText(item.getCourse_name());
        num.setText(item.getScore());

        // Same 16dp score icon as the goods list. The bounds must be set before
        // setCompoundDrawables for it to show.
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_score);
        drawable.setBounds(0, 0, UIUtil.dip2px(mContext, 16), UIUtil.dip2px(mContext, 16));
        num.setCompoundDrawables(drawable, null, null, null);
        int type = -1;

        // Status 1, 2 and 3 map to 兑换成功, 兑换中 and 已退回积分. Any other status sets empty text, which
        // also clears a label left on a recycled row.
        switch (item.getStatus()) {
            case "1" :
                type = 0;
                break;
            case "2" :
                type = 1;
                break;
            case "3" :
                type = 2;
                break;
        }

        switch (type) {
            case 0:
                status.setText("兑换成功");
                break;
            case 1:
                status.setText("兑换中");
                break;
            case 2:
                status.setText("已退回积分");
                break;
            default:
                status.setText("");
                break;
        }
    }
}
