/*
 * An image view whose scale type is fixed to MATRIX and whose zoom and drag handling belongs to a
 * ScaleViewAttacher created in the constructor. The attacher is reset whenever a new drawable is
 * set or the view's size changes.
 */
package com.bralabex.wheateandtest.view.scale;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that can be pinched, double-tapped to zoom and dragged; its ScaleViewAttacher does the
 * work and reports single taps.
 */
public class ScaleView extends AppCompatImageView {
    private final ScaleViewAttacher mAttacher;

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX makes the view draw the image through its image matrix instead of fitting it
        // itself.
        setScaleType(ScaleType.MATRIX);
        mAttacher = new ScaleViewAttacher(this);
    }

    public ScaleViewAttacher getmAttacher() {
        return mAttacher;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The ImageView constructor can call setImageDrawable (for example from android:src)
        // before mAttacher is assigned, so null must be tolerated here.
        if (mAttacher != null) {
            mAttacher.reset();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // No null check is needed, because size changes only arrive after construction has
        // assigned mAttacher.
        mAttacher.reset();
    }
}
