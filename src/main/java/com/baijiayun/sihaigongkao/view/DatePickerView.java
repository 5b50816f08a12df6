/*
 * Draws the selected row at the centre and its neighbours above and below, all shifted by offset
 * while a finger drags. Drag distance builds up in offset, and each half-row crossed moves
 * selected by one row and takes one row back out of offset. Text size and opacity fall with
 * distance from the centre. setData resets to the first row and setSelected jumps without
 * reporting. Only a release or cancel calls the listener.
 */
package com.baijiayun.sihaigongkao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text rows. Dragging moves the rows; on release the wheel settles on the row
 * nearest the centre and reports it. With loop on, the ends join.
 */
public class DatePickerView extends View {
    /**
     * Also fixes the wanted height: onMeasure asks for five 40dp rows.
     */
    private static final int VISIBLE_ROWS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> data = new ArrayList<>();
    /**
     * Index into data of the centre row; with loop on, it is kept within 0 to size-1.
     */
    private int selected;
    /**
     * Pixel shift of all rows; positive moves them down. Each half-row crossing folds a row back
     * out, so it stays within half a row, except at a non-looping end.
     */
    private float offset;
    private float lastY;
    private boolean canScroll = true;
    private boolean isLoop = true;
    private onSelectListener selectListener;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data) {
        this.data = data == null ? new ArrayList<>() : data;
        selected = 0;
        offset = 0;
        invalidate();
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * Moves the wheel to the row with this text, without reporting it. Unknown text changes nothing.
     */
    public void setSelected(String text) {
        int index = data.indexOf(text);
        if (index >= 0) {
            selected = index;
            offset = 0;
            invalidate();
        }
    }

    private float rowHeight() {
        return getHeight() / (float) VISIBLE_ROWS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 a row is 80px, so the view asks for 400px. resolveSize still obeys an exact
        // or at-most height from the parent.
        int row = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(row * VISIBLE_ROWS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) return;
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        float maxText = row * 0.5f;
        // Integer division makes VISIBLE_ROWS/2 equal 2, so i runs from -3 to 3. The extra row on
        // each side is drawn before it slides into view.
        for (int i = -VISIBLE_ROWS / 2 - 1; i <= VISIBLE_ROWS / 2 + 1; i++) {
            int index = selected + i;
            if (isLoop) {
                // The double modulo keeps the index non-negative. With 10 rows, selected 0 and i
                // -3, -3 % 10 is -3, adding 10 gives 7, and 7 % 10 is 7.
                index = ((index % data.size()) + data.size()) % data.size();
            } else if (index < 0 || index >= data.size()) {
                continue;
            }
            float y = centerY + i * row + offset;
            // Scale is 1 at the centre and falls linearly to 0 at 3.5 rows away. With 80px rows,
            // the next row has scale 1 - 80/280 ≈ 0.71, so its alpha is about 80 + 175 × 0.71 ≈
            // 205.
            float scale = Math.max(0f, 1f - Math.abs(y - centerY) / (row * (VISIBLE_ROWS / 2f + 1)));
            paint.setTextSize(maxText * (0.6f + 0.4f * scale));
            paint.setColor(Color.argb((int) (80 + 175 * scale), 0x33, 0x33, 0x33));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Moving the baseline by half of ascent plus descent centres the glyphs on y.
            canvas.drawText(data.get(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch to other views, so a wheel that cannot scroll or is
        // empty never reports a selection.
        if (!canScroll || data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                float row = rowHeight();
                // With 80px rows, an offset of 50 becomes -30 and selected goes from 3 to 2.
                // Without loop the loop stops at row 0, and further dragging only moves the rows.
                while (offset > row / 2 && (isLoop || selected > 0)) {
                    offset -= row;
                    selected = isLoop ? (selected - 1 + data.size()) % data.size() : selected - 1;
                }
                while (offset < -row / 2 && (isLoop || selected < data.size() - 1)) {
                    offset += row;
                    selected = isLoop ? (selected + 1) % data.size() : selected + 1;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The snap back is immediate, with no animation. selected already holds the row
                // nearest the centre, and it is reported even when it did not change.
                offset = 0;
                invalidate();
                if (selectListener != null) {
                    selectListener.onSelect(data.get(selected), selected);
                }
                break;
        }
        return true;
    }

    public interface onSelectListener {
        void onSelect(String text, int index);
    }
}
