/*
 * Renders a vertical list of entries, each with a remark, a time and a progress dot. The dot and
 * text color depend on the entry's group value.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.LogDataBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LookDatosAdapter extends BaseQuickAdapter<LogDataBean, BaseViewHolder> {


    public LookDatosAdapter(List<LogDataBean> datas) {
        super(R.layout.item_logistics, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogDataBean item) {
        int group = item.getGroup();
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTime = helper.getView(R.id.tv_time);
        ImageView ivProgress = helper.getView(R.id.iv_progress);
        tvTitle.setText(item.getRemark());
        tvTime.setText(item.getDatetime());
        // Group 1 gets the darker text color and the solid main-color dot; any other value gets
        // lighter text and the pale dot. Both branches set all three views, so a recycled row
        // never keeps the other style.
        if (group == 1) {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_333));
            tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_333));
            ivProgress.setImageResource(R.drawable.shape_main_color_oval_solid);
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_666));
            tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_666));
            ivProgress.setImageResource(R.drawable.shape_bg_solid_f0);
        }
    }
}
