/*
 * Shows one image per grid cell of a topic post, loading each item string through Glide into a
 * rounded view. The same grey rounded drawable is shown while loading and on failure.
 * HotTopicDetailAdapter creates one of these for each post's image grid.
 */
package com.baijiayun.sihaigongkao.adapter;

import com.baijiayun.sihaigongkao.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class HotTopicDetailIgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HotTopicDetailIgAdapter() {
        super(R.layout.item_hot_topic_detail_ig);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        RoundedImageView userTopicPic = baseViewHolder.getView(R.id.hot_topic_detail_ig);
        Glide.with(mContext)
                .load(s)
                .placeholder(R.drawable.radius_10_bg_eeeeee)
                .error(R.drawable.radius_10_bg_eeeeee)
                .into(userTopicPic);
    }
}
