/*
 * Binds each entry of a user list: nickname, birth-area text, and an avatar loaded through the
 * app's GlideApp. The avatar is circle-cropped and shows a placeholder while loading. The
 * constructor hands the data list straight to the base adapter.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.widget.ImageView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.LikeBean;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralabex.wheateandtest.util.GlideApp;

import java.util.List;

public class LikeAdapter extends BaseQuickAdapter<LikeBean.DataBean,BaseViewHolder> {


    public LikeAdapter(List<LikeBean.DataBean> data) {
        super(R.layout.like_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LikeBean.DataBean item) {
        helper.setText(R.id.name,item.getYui_nicename())
                .setText(R.id.add_address,item.getBorn_area());
        ImageView imageView = helper.getView(R.id.user_avatar);
        // The CircleCrop transform in RequestOptions draws the avatar round whatever the source
        // image's shape.
        GlideApp.with(mContext).load(item.getYui_photo1())
                .placeholder(R.drawable.img_place_user_header).apply(new RequestOptions().transform(new CircleCrop())) .into(imageView);
    }

}
