/*
 * Reserves and paints a divider below list items. getItemOffsets leaves a gap of height pixels
 * under each item but the last, and onDraw fills that gap across the list's width inside its
 * padding, skipping the same items.
 */
package com.wangxiao.baselib.itemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-pixel light grey line under every item of a vertical list but the last.
 */
public class SimpleItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    /**
     * Pixels, not dp, so the line is one pixel thick at every density.
     */
    private final int height = 1;

    public SimpleItemDecoration(Context context) {
        paint.setColor(Color.parseColor("#EEEEEE"));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION marks a view no longer bound to an item; with 5 items, positions 0 to 3 get
        // the gap and 4 does not.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            // The reserved gap starts at the child's bottom edge, so the line fills exactly that
            // space.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
