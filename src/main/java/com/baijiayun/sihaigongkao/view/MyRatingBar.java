/*
 * Draws five grey star outlines and clips a gold copy of each star to its filled fraction, so a
 * rating of 2.5 fills two stars and half of the third. setStar stores a clamped rating and
 * redraws. A touch turns its x position into a whole count from 1 to 5, stores it through setStar
 * and tells the listener only when the count changed. Each star's size is the smaller of the
 * content height and a fifth of the content width.
 */
package com.baijiayun.sihaigongkao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars drawn side by side, filled up to the rating (halves included). When clickable, a tap
 * or drag sets a whole-star rating and reports it.
 */
public class MyRatingBar extends View {
    private static final int STAR_COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * Kept within 0..5 by setStar. Code can set fractions such as halves, while touches only store
     * whole numbers.
     */
    private float rating;
    /**
     * When false, onTouchEvent returns false at once, so taps neither change the rating nor reach
     * the listener.
     */
    private boolean clickable = true;
    private OnRatingChangeListener onRatingChangeListener;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clamps to 0..5, so 7 becomes 5 and -1 becomes 0. It never calls the listener, so a rating
     * set from code is silent.
     */
    public void setStar(float rating) {
        this.rating = Math.max(0, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /**
     * Side of one star's square: a 100 x 20 content area gives min(20, 100/5) = 20. It is zero or
     * negative before layout, and both onDraw and onTouchEvent check for that.
     */
    private float starSize() {
        return Math.min(getHeight() - getPaddingTop() - getPaddingBottom(),
                (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 18dp per star, e.g. 36px at density 2, giving 180px plus padding for the width.
        // resolveSize still lets an exact or smaller parent size win.
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        int width = resolveSize(size * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        if (size <= 0) return;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * size;
            buildStar(left + size / 2, getPaddingTop() + size / 2, size * 0.45f);
            paint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawPath(star, paint);
            // Fraction of star i to colour: a rating of 2.5 gives 1, 1, 0.5, 0, 0 across the five
            // stars.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                // The clip is saved and restored around each star so the next star starts from an
                // unclipped canvas.
                canvas.save();
                canvas.clipRect(left, 0, left + size * fill, getHeight());
                paint.setColor(Color.parseColor("#FFB400"));
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    /**
     * Places ten vertices 36 degrees apart, starting straight up at -90 degrees and alternating
     * the outer radius with 0.4 of it to form the five points. The shared Path is reset first
     * because one object serves every star. The 0.45 factor used by the caller leaves a small gap
     * between neighbouring stars.
     */
    private void buildStar(float cx, float cy, float r) {
        star.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : r * 0.4f;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (i == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!clickable) {
            return false;
        }
        float size = starSize();
        if (size <= 0) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            // Rounding up maps any x inside star n to n: with 50px stars and no padding, x = 120
            // gives 2.4, rounded up to 3. Taps left of the first star or past the last are clamped
            // to 1 and 5, so a touch never clears the rating.
            int count = (int) Math.ceil((event.getX() - getPaddingLeft()) / size);
            count = Math.max(1, Math.min(STAR_COUNT, count));
            // Comparing with the stored rating skips repeat reports while a drag stays over the
            // same star.
            if (count != rating) {
                setStar(count);
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChange(count);
                }
            }
        }
        // Returning true even when nothing changed keeps the gesture, so later MOVE and UP events
        // still arrive.
        return true;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
