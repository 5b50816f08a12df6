/*
 * Turns img sources from Html.fromHtml into Drawables sized to fit a TextView. A source containing
 * "ic_drawable" is parsed as a resource id and returned at its intrinsic size. Any other source is
 * treated as a URL: the method returns a 20x20 white placeholder inside a wrapper at once, and
 * Glide loads the bitmap in the background. When the bitmap arrives, MyBitmapTarget resizes the
 * wrapper, swaps in the bitmap and sets the TextView's text again so the new size is laid out.
 * maxWidth is shared across loads and only ever shrinks.
 */
package com.bralabex.wheateandtest.htmlUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.util.GlideApp;
import com.bralabex.wheateandtest.util.ScreenUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class MyImageGetter implements Html.ImageGetter {
    private final Context mContext;
    private final TextView textView;
    private final int padding;
    private int maxWidth;

    public MyImageGetter(Context context, TextView textView) {
        this.mContext = context;
        this.textView = textView;
        int min = Math.min(ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context));
        padding = textView.getPaddingLeft() + textView.getPaddingRight();
        // Starting width cap is the shorter screen side minus the view's horizontal padding and
        // 32dp; for example, 1080px wide, 40px padding and density 3 give 1080-40-96=944.
        maxWidth=min - padding- UIUtil.dip2px(context,32.0);
    }

    @Override
    public Drawable getDrawable(String s) {
        if (s.contains("ic_drawable")) {
            // After the prefix and whitespace are removed, the rest must be a decimal int, or
            // parseInt throws.
            int resourceId = Integer.parseInt(s.replace("ic_drawable", "").trim());
            Drawable drawable = ContextCompat.getDrawable(mContext, resourceId);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        } else {
            LogUtils.i("htmlText","html source = "+s);
            Drawable placeholder = new ColorDrawable(Color.WHITE);
            // The 20x20 bounds reserve space in the text until the real size is known; the span
            // keeps the wrapper rather than the placeholder, so the content can be swapped later.
            placeholder.setBounds(0, 0, 20, 20);
            MyDrawableWrapper drawableWrapper = new MyDrawableWrapper(placeholder);
            drawableWrapper.setBounds(0, 0, 20, 20);
            GlideApp.with(mContext).asBitmap().load(s).into(new MyBitmapTarget(drawableWrapper));
            return drawableWrapper;
        }
    }

    /**
     * Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5+0.5, which truncates to 28.
     */
    public int dp2px(Context context,float dpVal) {
        return (int)(dpVal * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    class MyBitmapTarget extends CustomTarget<Bitmap> {
        MyDrawableWrapper myDrawableWrapper;

        public MyBitmapTarget(MyDrawableWrapper drawableWrapper) {
            this.myDrawableWrapper=drawableWrapper;
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            int imgWidth = resource.getWidth();
            int imgHeight = resource.getHeight();
            LogUtils.i("htmlText","resource width = "+imgWidth +"-- height = "+imgHeight);
            // Treats the bitmap's pixel size as dp, so at density 3 a 600px-wide image targets
            // 1800px before the cap is applied.
            int targetWidth = dp2px(mContext, imgWidth);
            int targetHeight = dp2px(mContext, imgHeight);
            int textWidth=textView.getWidth()-padding;
            LogUtils.i("htmlText","textView width - padding  = "+textWidth);
            // The view's width is 0 before layout, so the cap only tightens once a real width
            // exists.
            if(textWidth>0){
                maxWidth=Math.min(textWidth,maxWidth);
            }
            if (targetWidth > maxWidth) {
                // 图片大于textView的宽度，做等比压缩处理
                float ratio = (float) (maxWidth-8) / imgWidth;
                targetHeight = (int) (imgHeight * ratio);
                targetWidth = (int) (imgWidth * ratio);
            }
            LogUtils.i("htmlText","targetWidth ="+targetWidth +"-- targetHeight = "+targetHeight);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(mContext.getResources(), resource);
            bitmapDrawable.setBounds(0, 0,targetWidth, targetHeight);
            // The span measures the wrapper, so the wrapper's bounds must change along with the
            // bitmap's.
            myDrawableWrapper.setBounds(0, 0, targetWidth, targetHeight);
            myDrawableWrapper.setDrawable(bitmapDrawable);
            textView.setText(textView.getText()); // 这个就是刷新图片
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {

        }
    }

    /**
     * Stable Drawable handed to the text span; draw delegates to whichever drawable it currently
     * holds, which lets the placeholder be replaced after the text is built.
     */
    private class MyDrawableWrapper extends BitmapDrawable {
        private Drawable drawable;

        public MyDrawableWrapper(Drawable placeholder) {
            drawable = placeholder;
        }

        @Override
        public void draw(Canvas canvas) {
            drawable.draw(canvas);
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public void setDrawable(Drawable drawable) {
            this.drawable = drawable;
        }
    }

}
