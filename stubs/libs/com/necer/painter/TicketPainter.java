/*
 * Replacement for NCalendar (necer), which no registry serves: draws a day as its number, on a filled
 * circle when selected, with the text set for that date in the price map under it; days outside the
 * shown month are greyed.
 */
package com.necer.painter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws each cell only from the flags BaseCalendar passes in and the date's text in the price map,
 * which setPriceMap replaces (null becomes an empty map) before asking the calendar to redraw.
 */
public class TicketPainter implements CalendarPainter {
    private final BaseCalendar calendar;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private Map<LocalDate, String> priceMap = new HashMap<>();

    public TicketPainter(Context context, BaseCalendar calendar) {
        this.calendar = calendar;
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        circlePaint.setColor(Color.parseColor("#FF4A76F6"));
    }

    public void setPriceMap(Map<LocalDate, String> priceMap) {
        this.priceMap = priceMap == null ? new HashMap<>() : priceMap;
        calendar.invalidate();
    }

    @Override
    public void onDrawDay(Canvas canvas, RectF rect, LocalDate date, boolean inShownMonth, boolean selected, boolean today) {
        float cx = rect.centerX();
        float cy = rect.centerY();
        if (selected) {
            canvas.drawCircle(cx, cy, Math.min(rect.width(), rect.height()) * 0.4f, circlePaint);
        }
        int color = selected ? Color.WHITE : !inShownMonth ? Color.LTGRAY : today ? circlePaint.getColor() : Color.DKGRAY;
        textPaint.setColor(color);
        textPaint.setTextSize(15 * density);
        canvas.drawText(String.valueOf(date.getDayOfMonth()), cx, cy + 5 * density, textPaint);
        String price = priceMap.get(date);
        if (price != null) {
            textPaint.setTextSize(11 * density);
            textPaint.setColor(selected ? Color.WHITE : circlePaint.getColor());
            canvas.drawText(price, cx, cy + 17 * density, textPaint);
        }
    }
}
