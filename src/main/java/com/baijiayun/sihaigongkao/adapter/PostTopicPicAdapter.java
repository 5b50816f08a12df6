/*
 * Shows the pictures chosen for a new post plus an "add" cell, told apart by isAddPic. The add
 * cell shows only the add icon, while picture cells show the image and a close icon. Taps on the
 * close and add icons are child clicks for the host to handle.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.text.TextUtils;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.PostTopicPicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bralabex.wheateandtest.util.GlideApp;

/**
 * 帖子发表--图片选择列表适配器
 */
public class PostTopicPicAdapter extends BaseQuickAdapter<PostTopicPicBean, BaseViewHolder> {

    public PostTopicPicAdapter() {
        super(R.layout.item_post_topic_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostTopicPicBean item) {
        helper.addOnClickListener(R.id.item_post_topic_close_ig, R.id.item_post_topic_add_ig);
        //添加照片icon
        helper.setGone(R.id.item_post_topic_add_ig, item.isAddPic());
        // setGone(id, visible) shows the view when visible is true, so the add cell and picture
        // cells show mutually exclusive icons.
        helper.setGone(R.id.item_post_topic_pic_ig, !item.isAddPic());
        helper.setGone(R.id.item_post_topic_close_ig, !item.isAddPic());
        //加载图片
        if (item.isAddPic() || TextUtils.isEmpty(item.getPicUrl()))
            return;
        // Reached only for a picture cell with a non-empty URL; otherwise no load is started.
        RoundedImageView imageView = helper.getView(R.id.item_post_topic_pic_ig);
        // The same rounded background serves as both the placeholder and the error image.
        GlideApp.with(mContext)
                .load(item.getPicUrl())
                .placeholder(R.drawable.radius_5_bg_f5f5f5)
                .error(R.drawable.radius_5_bg_f5f5f5)
                .into(imageView);
    }
}
