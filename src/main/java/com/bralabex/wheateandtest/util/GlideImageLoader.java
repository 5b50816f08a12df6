/*
 * Gives the banner library an image loader that loads each path with Glide into the view, showing
 * a course placeholder drawable until the image arrives.
 */
package com.bralabex.wheateandtest.util;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;
import com.bralabex.wheateandtest.R;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //Glide 加载图片简单用法
        GlideApp.with(context)
                .load(path)
                .placeholder(R.drawable.img_place_course_details)
                .into(imageView);
    }
}
