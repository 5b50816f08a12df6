/*
 * Shows one image from the "url" extra full screen in portrait, with a back button and a delete
 * button. Delete removes nothing here; it returns the same url to the launching screen with result
 * code 502 and closes. Back closes without setting a result. No presenter is used.
 */
package com.bralabex.wheateandtest.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bralabex.wheateandtest.R;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.view.scale.ScaleView;

/**
 * 查看图片的类，可删除
 */

public class LookImgDelectActivity extends MvpActivity {

    private ScaleView imageView;
    private String url;
    private ImageView left_back;
    private TextView tv_delete;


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
        setContentView(R.layout.activity_look_delect_lmg);
        setStatusBarColor(R.color.black);
        imageView = findViewById(R.id.scale_pic_item);
        url = getIntent().getStringExtra("url");
        // The two buttons come from getViewById while the image comes from findViewById; every
        // lookup must run after setContentView.
        left_back = getViewById(R.id.left_back);
        tv_delete = getViewById(R.id.tv_delete);
        Glide.with(this).load(url).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
        left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("url", url);
                // Custom result code 502 rather than RESULT_OK; the caller has to check for this
                // value and read the "url" extra to learn which image was chosen for deletion.
                setResult(502, intent);
                finish();
            }
        });
    }

}
