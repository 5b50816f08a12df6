/*
 * Reserves grey bands around list items and paints them in the same places. getItemOffsets adds
 * height above position 0 and below each item that hasBottom accepts, and onDraw draws rectangles
 * in exactly those gaps, from the list's left padding to its right padding.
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
 * A grey band of the given height (dp) above the first item and below each item of a vertical
 * list. A DrawItemDecoration decides per adapter position whether the item gets its band below.
 */
public class SimpleTopAndBottomItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;
    private final DrawItemDecoration drawItemDecoration;

    public interface DrawItemDecoration {
        /**
         * itemPosition may be RecyclerView.NO_POSITION (-1).
         */
        boolean drawItemDecoration(int itemPosition);
    }

    public SimpleTopAndBottomItemDecoration(Context context, int heightDp) {
        this(context, heightDp, null);
    }

    public SimpleTopAndBottomItemDecoration(Context context, int heightDp, DrawItemDecoration drawItemDecoration) {
        // Converts dp to pixels rounded to the nearest: 10 dp at density 2.75 gives 27.5 + 0.5,
        // truncated to 28.
        this.height = (int) (heightDp * context.getResources().getDisplayMetrics().density + 0.5f);
        this.drawItemDecoration = drawItemDecoration;
        paint.setColor(Color.parseColor("#F5F5F5"));
    }

    private boolean hasBottom(int position) {
        // With no callback, every bound item gets a bottom band and a detached view (NO_POSITION)
        // gets none; with a callback, the callback alone decides, even for NO_POSITION.
        return drawItemDecoration == null ? position != RecyclerView.NO_POSITION : drawItemDecoration.drawItemDecoration(position);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only the first item gets a top band, so the bands between items are never doubled.
        outRect.set(0, position == 0 ? height : 0, 0, hasBottom(position) ? height : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == 0) {
                // Drawn in the top offset reserved for position 0, just above the child.
                c.drawRect(left, child.getTop() - height, right, child.getTop(), paint);
            }
            if (hasBottom(position)) {
                // Fills the bottom offset, which starts at the child's bottom edge.
                c.drawRect(left, child.getBottom(), right, child.getBottom() + height, paint);
            }
        }
    }
}
