/*
 * Draws a grey full ring and, over it, a green arc whose sweep is progress times 360 degrees.
 * setProgress stores the clamped fraction and invalidates, and onDraw rebuilds the ring's bounds
 * from the current size and padding on every pass.
 */
package com.wangxiao.baselib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top by the given fraction (0 to 1) of a score.
 */
public class ReportCircleProgressView extends View {
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public ReportCircleProgressView(Context context) {
        this(context, null);
    }

    public ReportCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp in pixels, shared by both paints so the arc lies exactly on the ring.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(stroke);
        backPaint.setColor(Color.parseColor("#EEEEEE"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#01A161"));
    }

    /**
     * Values outside 0..1 (or NaN) are clamped.
     */
    public void setProgress(float progress) {
        // For example, 1.4 becomes 1, -0.2 becomes 0 and NaN becomes 0.
        this.progress = Float.isNaN(progress) ? 0 : Math.max(0, Math.min(1, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = backPaint.getStrokeWidth() / 2;
        // Insetting by half the stroke keeps the stroke inside the padded area: a 100 px view
        // without padding at density 2 has a 16 px stroke and an oval from 8 to 92.
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, 0, 360, false, backPaint);
        // Angle 0 is three o'clock and angles grow clockwise, so -90 starts at twelve; a progress
        // of 0.25 sweeps 90 degrees, ending at three o'clock.
        canvas.drawArc(oval, -90, 360 * progress, false, progressPaint);
    }
}
