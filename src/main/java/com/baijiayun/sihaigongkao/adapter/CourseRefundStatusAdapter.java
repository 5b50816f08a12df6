/*
 * Shows a list of image path or URL strings as center-cropped thumbnails in the image-picker item
 * layout.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.widget.ImageView;

import com.baijiayun.sihaigongkao.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralabex.wheateandtest.util.GlideApp;

import java.util.List;

public class CourseRefundStatusAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CourseRefundStatusAdapter(List<String> data) {
        super(R.layout.item_imagepicker, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String filePath) {
        ImageView ivImage = helper.getView(R.id.item_iv);
        // Each string goes straight to Glide, which loads it and center-crops it to fill the image
        // view.
        GlideApp.with(mContext).load(filePath).centerCrop().into(ivImage);
    }

}
