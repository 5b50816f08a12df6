/*
 * Binds points history entries to a row with the remark, the formatted creation time and a signed
 * points amount. The entry type decides both the sign and the text color.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.ScoreHistoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ScoreRecordAdapter extends BaseQuickAdapter<ScoreHistoryBean, BaseViewHolder> {
    /**
     * Shared by every bind, using a second-precision pattern in the default locale.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public ScoreRecordAdapter(List<ScoreHistoryBean> data) {
        super(R.layout.item_points_mall_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreHistoryBean item) {
        TextView title = helper.getView(R.id.tv_title);
        TextView time = helper.getView(R.id.tv_time);
        TextView num = helper.getView(R.id.tv_num);
        title.setText(item.getRemark());
        // Converts the stored seconds to milliseconds with long arithmetic before formatting.
        String format1 = format.format(new Date(item.getCreate_time() * 1000L));
        time.setText(format1);
        //1-增加积分，其余为减少积分
        if (TextUtils.equals("1", item.getType())) {
            num.setTextColor(ContextCompat.getColor(mContext, R.color.color_red_light));
            num.setText(String.format("+%s积分", item.getScore()));
        } else {
            num.setTextColor(ContextCompat.getColor(mContext, R.color.color_main));
            num.setText(String.format("-%s积分", item.getScore()));
        }
    }
}
