/*
 * Image view that, once a page text is set, paints a fixed page-title background bitmap at its
 * top-left corner and centers the text on that bitmap in 12 dp type. The bitmap and paint are
 * prepared once at construction, and setPageText stores the text and requests a redraw.
 */
package com.baijiayun.livecore;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.baijiayun.livecore.utils.DisplayUtils;

public class PageTitleView extends AppCompatImageView {

    public Bitmap backgroundBitmap;
    public int backgroundWidth;
    public int backgroundHeight;

    public Paint textPaint;
    public Rect textBounds;
    public String pageText;
    public int textPadding;

    public PageTitleView(Context context) {
        this(context, null);
    }

    public PageTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Width and height come from the decoded bitmap in pixels, so the centering in onDraw is
     * relative to the bitmap, not to the view bounds.
     */
    public final void initView() {
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.live_bg_ppt_page_title);
        backgroundWidth = backgroundBitmap.getWidth();
        backgroundHeight = backgroundBitmap.getHeight();

        textBounds = new Rect();
        textPaint = new Paint();
        textPaint.setDither(true);// 防抖动
        textPaint.setAntiAlias(true);// 抗锯齿
        textPaint.setAlpha(225);
        textPaint.setColor(getResources().getColor(R.color.lp_ppt_white));
        textPaint.setTextSize(DisplayUtils.dip2px(getContext(), 12));

        textPadding = DisplayUtils.dip2px(getContext(), 1);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Empty or null text draws only what the parent image view draws.
        if (TextUtils.isEmpty(pageText)) {
            return;
        }

        //draw bg
        canvas.drawBitmap(backgroundBitmap, 0, 0, null);

        //draw text
        textPaint.getTextBounds(pageText, 0, pageText.length(), textBounds);
        // Example: a 100 by 40 bitmap, 40 by 12 text bounds and a padding of 1 give x = 30 - 1 =
        // 29 and baseline y = 26, or 25 for the text 白板, which is raised by one padding.
        if ("白板".equals(pageText)) {
            canvas.drawText(pageText, (backgroundWidth - textBounds.width()) / 2 - textPadding, (backgroundHeight + textBounds.height()) / 2 - textPadding, textPaint);
        } else {
            canvas.drawText(pageText, (backgroundWidth - textBounds.width()) / 2 - textPadding, (backgroundHeight + textBounds.height()) / 2, textPaint);

        }
    }

    public void setPageText(String pageText) {
        this.pageText = pageText;
        invalidate();
    }
}
