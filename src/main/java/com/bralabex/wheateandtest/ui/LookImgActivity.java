/*
 * Shows one image full screen in portrait: Glide loads the "url" extra into a zoomable ScaleView,
 * and a tap on the image closes the screen. It uses no presenter, so onCreatePresenter returns
 * null.
 */
package com.bralabex.wheateandtest.ui;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bralabex.wheateandtest.R;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.view.scale.ScaleView;
import com.bralabex.wheateandtest.view.scale.ScaleViewAttacher;

/**
 * 查看图片的类
 */

public class LookImgActivity extends MvpActivity {

    private ScaleView imageView;
    private String url;

    @Override
    protected BasePreaenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setOrientationPORTRAIT();
        setContentView(R.layout.activity_look_lmg);
        setStatusBarColor(R.color.black);
        imageView = findViewById(R.id.scale_pic_item);
        url = getIntent().getStringExtra("url");
        // DiskCacheStrategy.ALL keeps both the original and the resized image on disk, so
        // reopening the same url can be served from the cache rather than downloaded again.
        Glide.with(this).load(url).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
        imageView.getmAttacher().setOnTabClickListener(new ScaleViewAttacher.OnTabClickListener() {
            @Override
            public void onTabClick(View view) {
               finish();
            }
        });
    }

}
