/*
 * Replacement for NCalendar (necer), which no registry serves: a month grid (a row of week-day names,
 * then six weeks from Sunday). A tap selects a day (and shows its month); toLastPager/toNextPager move a
 * month. Each change is told to the OnCalendarChangedListener; the painter draws the days.
 */
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;
import com.necer.painter.TicketPainter;

import org.joda.time.LocalDate;

/**
 * Draws the grid in onDraw by walking one date per cell from the Sunday on or before the shown
 * month's first day, handing each cell's bounds and flags to the painter, and maps a tap below the
 * header back to that cell by row and column. Paging and tapping set shownMonth and selected
 * first, then invalidate and notify the listener. Unlike the real view, which pages as a ViewPager
 * and can fold to one week, this grid never swipes between months or folds.
 */
public class BaseCalendar extends View {
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private LocalDate shownMonth = new LocalDate().withDayOfMonth(1);
    private LocalDate selected;
    private CheckModel checkModel = CheckModel.SINGLE_DEFAULT_CHECKED;
    private OnCalendarChangedListener listener;
    private CalendarPainter painter;
    private final Paint weekPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cell = new RectF();
    private final float density;

    public BaseCalendar(Context context) {
        this(context, null);
    }

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        weekPaint.setTextAlign(Paint.Align.CENTER);
        weekPaint.setColor(Color.GRAY);
        weekPaint.setTextSize(13 * density);
        painter = new TicketPainter(context, this);
        selected = new LocalDate();
    }

    public void setCheckMode(CheckModel checkModel) {
        this.checkModel = checkModel;
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED && selected == null) {
            selected = defaultDate(shownMonth);
        }
        invalidate();
    }

    /** The listener also hears the initial month and date once the calendar is shown. */
    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
        post(() -> notifyChanged(DateChangeBehavior.INITIALIZE));
    }

    public void setCalendarPainter(CalendarPainter painter) {
        this.painter = painter;
        invalidate();
    }

    public CalendarPainter getCalendarPainter() {
        return painter;
    }

    public void toLastPager() {
        showMonth(shownMonth.minusMonths(1), DateChangeBehavior.PAGE);
    }

    public void toNextPager() {
        showMonth(shownMonth.plusMonths(1), DateChangeBehavior.PAGE);
    }

    private void showMonth(LocalDate firstDay, DateChangeBehavior behavior) {
        shownMonth = firstDay;
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED) {
            selected = defaultDate(firstDay);
        }
        invalidate();
        notifyChanged(behavior);
    }

    /** Today in today's month, else the same day of the month as before (or the month's last day). */
    private LocalDate defaultDate(LocalDate firstDay) {
        LocalDate today = new LocalDate();
        if (today.getYear() == firstDay.getYear() && today.getMonthOfYear() == firstDay.getMonthOfYear()) {
            return today;
        }
        int day = selected == null ? 1 : selected.getDayOfMonth();
        return firstDay.withDayOfMonth(Math.min(day, firstDay.dayOfMonth().getMaximumValue()));
    }

    private void notifyChanged(DateChangeBehavior behavior) {
        if (listener != null) {
            listener.onCalendarChange(this, shownMonth.getYear(), shownMonth.getMonthOfYear(), selected, behavior);
        }
    }

    private LocalDate firstCellDate() {
        // Joda counts Monday as 1 and Sunday as 7; the grid starts on Sunday
        return shownMonth.minusDays(shownMonth.getDayOfWeek() % 7);
    }

    private float headerHeight() {
        return 30 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int wanted = (int) (headerHeight() + 6 * 48 * density);
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float cellHeight = (getHeight() - headerHeight()) / 6f;
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_DAYS[i], cellWidth * (i + 0.5f), headerHeight() * 0.65f, weekPaint);
        }
        LocalDate today = new LocalDate();
        LocalDate date = firstCellDate();
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 7; col++) {
                cell.set(col * cellWidth, headerHeight() + row * cellHeight,
                        (col + 1) * cellWidth, headerHeight() + (row + 1) * cellHeight);
                boolean inMonth = date.getMonthOfYear() == shownMonth.getMonthOfYear();
                painter.onDrawDay(canvas, cell, date, inMonth, date.equals(selected), date.equals(today));
                date = date.plusDays(1);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getY() > headerHeight()) {
            int col = Math.min(6, (int) (event.getX() / (getWidth() / 7f)));
            int row = Math.min(5, (int) ((event.getY() - headerHeight()) / ((getHeight() - headerHeight()) / 6f)));
            LocalDate date = firstCellDate().plusDays(row * 7 + col);
            selected = date;
            if (date.getMonthOfYear() != shownMonth.getMonthOfYear()) {
                shownMonth = date.withDayOfMonth(1);
                invalidate();
                notifyChanged(DateChangeBehavior.CLICK_PAGE);
            } else {
                invalidate();
                notifyChanged(DateChangeBehavior.CLICK);
            }
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
