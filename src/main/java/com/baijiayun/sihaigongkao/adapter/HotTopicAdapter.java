/*
 * Shows a ranked hot-topic list: each row's rank number comes from its position in the list, the
 * first three ranks get their own background images and all later ones share one, and each row
 * shows the title, view count and a cover loaded by Glide. The adapter starts with no data, so
 * rows appear only after a list is supplied through BaseQuickAdapter.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.HotTopicBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class HotTopicAdapter extends BaseQuickAdapter<HotTopicBean.TopicListBean, BaseViewHolder> {

    public HotTopicAdapter() {
        super(R.layout.item_hot_topic);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotTopicBean.TopicListBean item) {
        // The rank is the layout position plus one, so position 0 shows "1". Layout position
        // counts from the top of the RecyclerView, so a header view added to this adapter would
        // shift every rank.
        helper.setText(R.id.item_top_topic_position, (helper.getLayoutPosition() + 1) + "")
                .setText(R.id.item_top_topic_name, item.getTopic_title())
                .setText(R.id.item_top_topic_views, item.getView_count() + "浏览");
        TextView item_top_topic_position = helper.getView(R.id.item_top_topic_position);
        // Positions 0, 1 and 2 pick the three podium backgrounds; every other position, for
        // example position 5 showing "6", uses the shared background.
        switch (helper.getLayoutPosition()){
            case 0:
                item_top_topic_position.setBackground(ContextCompat.getDrawable(item_top_topic_position.getContext(),R.drawable.top_tipic_one));
                break;
            case 1:
                item_top_topic_position.setBackground(ContextCompat.getDrawable(item_top_topic_position.getContext(),R.drawable.top_tipic_two));
                break;
            case 2:
                item_top_topic_position.setBackground(ContextCompat.getDrawable(item_top_topic_position.getContext(),R.drawable.top_tipic_three));
                break;
            default:
                item_top_topic_position.setBackground(ContextCompat.getDrawable(item_top_topic_position.getContext(),R.drawable.top_tipic_other));
                break;
        }
        RoundedImageView item_top_topic_ig = helper.getView(R.id.item_top_topic_ig);
        // The same rounded grey drawable serves as both the loading placeholder and the error
        // image, so a failed load looks the same as one still loading.
        Glide.with(item_top_topic_ig.getContext()).load(item.getTopic_cover())
                .placeholder(R.drawable.radius_10_bg_eeeeee)
                .error(R.drawable.radius_10_bg_eeeeee)
                .into(item_top_topic_ig);
    }
}
