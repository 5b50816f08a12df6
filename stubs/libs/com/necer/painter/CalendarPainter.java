/*
 * Replacement for NCalendar (necer), which no registry serves: draws one day cell of the month grid.
 */
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.RectF;

import org.joda.time.LocalDate;

public interface CalendarPainter {

    void onDrawDay(Canvas canvas, RectF rect, LocalDate date, boolean inShownMonth, boolean selected, boolean today);
}
