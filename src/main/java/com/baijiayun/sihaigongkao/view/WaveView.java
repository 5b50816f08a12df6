/*
 * Animates by redrawing itself. While running, each onDraw may add a ring start time, draws every
 * ring from its age, then posts the next frame. Rings are stored as start times in ms; a ring's
 * age divided by the duration gives its fraction, which sets its radius through the interpolator
 * and its alpha linearly. stop clears the rings at once. A second start while already running does
 * nothing.
 */
package com.baijiayun.sihaigongkao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ripple rings spreading from the centre: a new ring starts every fifth of the duration, grows to
 * the view's edge over the duration and fades out as it goes.
 */
public class WaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Start times of live rings, oldest first. With the 2000ms default and a new ring every 400ms,
     * about five are alive at once.
     */
    private final List<Long> rings = new ArrayList<>();
    private long duration = 2000;
    private Interpolator interpolator = new LinearInterpolator();
    private boolean running;
    private long lastStart;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void start() {
        if (!running) {
            running = true;
            // Zero makes the first frame after start add a ring at once.
            lastStart = 0;
            postInvalidateOnAnimation();
        }
    }

    public void stop() {
        running = false;
        rings.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = System.currentTimeMillis();
        // duration / 5 is the gap between rings, e.g. 400ms for the default 2000ms.
        if (running && now - lastStart >= duration / 5) {
            rings.add(now);
            lastStart = now;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        // Restored after the loop, so the alpha given through setColor is not lost to the per-ring
        // alpha.
        int baseAlpha = paint.getAlpha();
        Iterator<Long> it = rings.iterator();
        while (it.hasNext()) {
            float fraction = (now - it.next()) / (float) duration;
            // A ring at least one duration old is removed instead of drawn.
            if (fraction >= 1f) {
                it.remove();
                continue;
            }
            // Example: a ring 1000ms old with a 2000ms duration has fraction 0.5, alpha 127 and,
            // with the linear interpolator, half of maxRadius.
            paint.setAlpha((int) (255 * (1f - fraction)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * interpolator.getInterpolation(fraction), paint);
        }
        paint.setAlpha(baseAlpha);
        if (running) {
            postInvalidateOnAnimation();
        }
    }
}
