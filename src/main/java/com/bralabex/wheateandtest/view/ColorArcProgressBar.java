/*
 * Draws a circular gauge in the view's top-left square. A grey 270-degree track is drawn first,
 * then a coloured arc over it whose sweep is proportional to the current value. The rounded
 * percentage sits at the centre and the unit text sits below it. Each setter stores its value and
 * calls invalidate(), so onDraw repaints with the new state.
 */
package com.bralabex.wheateandtest.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A 270-degree arc filled by a percentage (0 to 100), the percentage written in its middle and a
 * unit line (e.g. "12/20题") below it.
 */
public class ColorArcProgressBar extends View {
    /**
     * Angles run clockwise from three o'clock, so 135 starts at the lower left. A 270 sweep ends
     * at the lower right, which leaves the gap at the bottom.
     */
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float currentValues;
    private String unit = "";

    public ColorArcProgressBar(Context context) {
        this(context, null);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.STROKE);
        // The stroke width is 8dp in pixels, e.g. 16px at density 2. onDraw also uses it to inset
        // the oval.
        backPaint.setStrokeWidth(8 * density);
        backPaint.setStrokeCap(Paint.Cap.ROUND);
        backPaint.setColor(Color.parseColor("#EEEEEE"));
        // set() copies the track's stroke style, width and round cap, so it must run before the
        // colour is overridden on the next line.
        progressPaint.set(backPaint);
        progressPaint.setColor(Color.parseColor("#01A161"));
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(22 * density);
        valuePaint.setColor(Color.parseColor("#333333"));
        unitPaint.setTextAlign(Paint.Align.CENTER);
        unitPaint.setTextSize(12 * density);
        unitPaint.setColor(Color.parseColor("#999999"));
    }

    /**
     * Values outside 0..100 are clamped.
     */
    public void setCurrentValues(float currentValues) {
        // Clamping keeps the arc within the track: 120 becomes 100 and -5 becomes 0.
        this.currentValues = Math.max(0, Math.min(100, currentValues));
        invalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit == null ? "" : unit;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke on each side, so the thick line is not clipped at
        // the view's edges.
        float half = backPaint.getStrokeWidth() / 2;
        // Using the smaller side keeps the arc circular in a non-square view. It is drawn in the
        // top-left square of that size.
        float size = Math.min(getWidth(), getHeight());
        oval.set(half, half, size - half, size - half);
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, backPaint);
        // The sweep is proportional to the value: 50 gives 270 * 50 / 100 = 135 degrees, ending at
        // the top of the circle.
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * currentValues / 100, false, progressPaint);
        float cx = size / 2;
        // The value is rounded for display (66.6 shows as "67%"). The centre y is the text
        // baseline, so the digits sit just above the middle.
        canvas.drawText(Math.round(currentValues) + "%", cx, size / 2, valuePaint);
        // The unit baseline is 1.6 unit text heights below the centre, e.g. 24px text gives
        // 38.4px.
        canvas.drawText(unit, cx, size / 2 + unitPaint.getTextSize() * 1.6f, unitPaint);
    }
}
