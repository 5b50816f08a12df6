/*
 * Draws three phase-shifted sine lines across the view's width, fading from front to back.
 * setVolume only sets a target height; each onDraw eases the current height a fifth of the way
 * toward it, advances the phase and, while running, schedules the next frame. startAnim starts
 * that self-scheduling loop, and stopAnim ends it and flattens the lines with one last redraw.
 */
package com.baijiayun.sihaigongkao.speechrecog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Moving sine lines shown while speech is being recorded; their height follows the input volume
 * (0 to 100).
 */
public class WaveLineView extends View {
    private static final int LINES = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean running;
    private float phase;
    /**
     * This is the height actually drawn, as a fraction of half the view height; targetAmplitude is
     * where it is heading.
     */
    private float amplitude = 0.1f;
    private float targetAmplitude = 0.1f;

    public WaveLineView(Context context) {
        this(context, null);
    }

    public WaveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#1A8CFF"));
    }

    /**
     * volume is a percentage; values outside 0 to 100 are ignored.
     */
    public void setVolume(int volume) {
        if (volume < 0 || volume > 100) return;
        // Volume 0 gives 0.1, 50 gives 0.55 and 100 gives 1.0, so the lines never go fully flat
        // while volume is reported.
        targetAmplitude = 0.1f + 0.9f * volume / 100f;
    }

    public void startAnim() {
        if (!running) {
            running = true;
            // Only the first frame is requested here; onDraw keeps requesting frames while running
            // is true, and the flag prevents a second loop from starting.
            postInvalidateOnAnimation();
        }
    }

    public void stopAnim() {
        running = false;
        // Resetting both values makes the final redraw, and the next start, begin at the low
        // height with no easing left over.
        amplitude = targetAmplitude = 0.1f;
        invalidate();
    }

    public void release() {
        stopAnim();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        float mid = getHeight() / 2f;
        // Each frame closes a fifth of the gap, so going from 0.1 toward 1.0 gives 0.28, then
        // 0.424 and so on.
        amplitude += (targetAmplitude - amplitude) * 0.2f;
        for (int line = 0; line < LINES; line++) {
            float scale = 1f - line * 0.3f;
            paint.setAlpha((int) (255 * scale));
            path.reset();
            for (int x = 0; x <= width; x += 4) {
                // Math.max guards against division by zero before the view has a width.
                double t = (double) x / Math.max(1, width);
                // Tapered at both ends so the lines meet the middle line at the edges.
                double envelope = Math.sin(Math.PI * t);
                // Since amplitude, scale and envelope are each at most 1, y stays within mid plus
                // or minus mid, inside the view. The factor 4π gives two full waves across the
                // width, and adding line offsets each line's phase.
                float y = (float) (mid + mid * amplitude * scale * envelope
                        * Math.sin(4 * Math.PI * t + phase + line));
                if (x == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            canvas.drawPath(path, paint);
        }
        if (running) {
            // The phase advances 0.25 radians per frame, which makes the waves scroll.
            phase += 0.25f;
            postInvalidateOnAnimation();
        }
    }
}
