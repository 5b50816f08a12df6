/*
 * Replacement for MPAndroidChart (PhilJay), which no registry serves: a line chart view. It draws
 * each data set as a polyline through its points over the axes' ranges, with the area under it
 * filled when the set asks, the y labels on the left and the x labels below.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Unlike the library chart, this view has no legend, description, grid lines, right axis, point
 * circles, value texts, touch, zoom or animation. When no data is set it draws nothing at all,
 * where the library shows its no-data text.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10 * density);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            minX = maxX = minY = maxY = 0;
        }
        minX = xAxis.getAxisMinimum(minX);
        maxX = xAxis.getAxisMaximum(maxX);
        // Where no axis ends are set, the library pads the y range by ten percent above and below
        // the data; here the range ends exactly at the lowest and highest data values.
        minY = axisLeft.getAxisMinimum(minY);
        maxY = axisLeft.getAxisMaximum(maxY);
        if (maxX == minX) {
            maxX = minX + 1;
        }
        if (maxY == minY) {
            maxY = minY + 1;
        }

        float textHeight = textPaint.getTextSize();
        float gap = textHeight / 2;
        float left = getPaddingLeft() + gap;
        int yCount = axisLeft.getLabelCount();
        for (int i = 0; i < yCount; i++) {
            String label = axisLeft.getFormattedLabel(minY + (maxY - minY) * i / (yCount - 1));
            left = Math.max(left, getPaddingLeft() + textPaint.measureText(label) + gap);
        }
        float top = getPaddingTop() + gap;
        float right = getWidth() - getPaddingRight() - gap;
        float bottom = getHeight() - getPaddingBottom() - textHeight - gap;
        if (right <= left || bottom <= top) {
            return;
        }

        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < yCount; i++) {
            float value = minY + (maxY - minY) * i / (yCount - 1);
            float y = bottom - (bottom - top) * i / (yCount - 1);
            canvas.drawText(axisLeft.getFormattedLabel(value), left - gap / 2, y + textHeight / 3, textPaint);
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        int xCount = xAxis.getLabelCount();
        for (int i = 0; i < xCount; i++) {
            float value = minX + (maxX - minX) * i / (xCount - 1);
            float x = left + (right - left) * i / (xCount - 1);
            canvas.drawText(xAxis.getFormattedLabel(value), x, bottom + gap + textHeight * 0.8f, textPaint);
        }
        linePaint.setColor(Color.LTGRAY);
        canvas.drawLine(left, bottom, right, bottom, linePaint);
        canvas.drawLine(left, top, left, bottom, linePaint);

        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) {
                continue;
            }
            Path line = new Path();
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                float x = left + (right - left) * (e.getX() - minX) / (maxX - minX);
                float y = bottom - (bottom - top) * (e.getY() - minY) / (maxY - minY);
                if (i == 0) {
                    line.moveTo(x, y);
                } else {
                    line.lineTo(x, y);
                }
            }
            canvas.save();
            canvas.clipRect(left, top, right, bottom);
            if (set.isDrawFilledEnabled()) {
                float firstX = left + (right - left) * (entries.get(0).getX() - minX) / (maxX - minX);
                float lastX = left + (right - left) * (entries.get(entries.size() - 1).getX() - minX) / (maxX - minX);
                Path fill = new Path(line);
                fill.lineTo(lastX, bottom);
                fill.lineTo(firstX, bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
                    drawable.draw(canvas);
                    canvas.restore();
                } else {
                    linePaint.setStyle(Paint.Style.FILL);
                    linePaint.setColor(set.getColor());
                    linePaint.setAlpha(85);
                    canvas.drawPath(fill, linePaint);
                }
            }
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(set.getColor());
            canvas.drawPath(line, linePaint);
            canvas.restore();
            linePaint.setStyle(Paint.Style.FILL);
        }
    }
}
