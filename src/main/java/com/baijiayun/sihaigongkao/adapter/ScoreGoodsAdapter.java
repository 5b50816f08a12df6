/*
 * Binds each points-mall goods entry to a row with its course image, course name and price in
 * points. A fixed score icon is drawn at the left of the price.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.ScoreGoodsListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralabex.wheateandtest.util.GlideApp;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ScoreGoodsAdapter extends BaseQuickAdapter<ScoreGoodsListBean.GoodsListBean, BaseViewHolder> {

    public ScoreGoodsAdapter(List<ScoreGoodsListBean.GoodsListBean> data) {
        super(R.layout.item_score_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreGoodsListBean.GoodsListBean item) {
        ImageView pic = helper.getView(R.id.iv_pic);
        TextView name = helper.getView(R.id.tv_points_name);
        TextView num = helper.getView(R.id.tv_points_num);

        GlideApp.with(mContext).load(item.getCourse_img()).placeholder(R.drawable.img_place_course_list).into(pic);
        name.setText(item.getCourse_name());
        num.setText(String.valueOf(item.getScore()));

        // setCompoundDrawables draws with the drawable's existing bounds, so the icon must be
        // given a 16dp square here first. Without setBounds it would have empty bounds.
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_score);
        drawable.setBounds(0, 0, UIUtil.dip2px(mContext, 16), UIUtil.dip2px(mContext, 16));
        num.setCompoundDrawables(drawable, null, null, null);
    }
}
