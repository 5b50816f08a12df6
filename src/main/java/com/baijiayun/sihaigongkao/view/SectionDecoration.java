/*
 * getItemOffsets leaves a headerHeight gap above each group's first row, and onDrawOver then
 * paints a grey band with the group name over the rows. Group ids and names come from the
 * DecorationCallback by adapter position. A row starts a group when its id differs from the row
 * before it. Headers are drawn after the rows, so a pinned header covers whatever scrolls beneath
 * it.
 */
package com.baijiayun.sihaigongkao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a group header above the first row of each group, and keeps the current group's header
 * pinned at the top while its rows scroll under it. Rows whose group id is -1 get no header.
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {
    private final DecorationCallback callback;
    private final Paint bgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int headerHeight;
    private final int textLeft;

    public SectionDecoration(Context context, DecorationCallback callback) {
        this.callback = callback;
        float density = context.getResources().getDisplayMetrics().density;
        // The header is 32dp tall with a 15dp text inset. The text size uses scaledDensity so it
        // follows the user's font scale.
        headerHeight = (int) (32 * density);
        textLeft = (int) (15 * density);
        bgPaint.setColor(Color.parseColor("#F5F5F5"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    private boolean isFirstInGroup(int position) {
        if (position == 0) return true;
        // Position 0 always starts a group; after that, a change of id starts one. For example,
        // ids 3, 3, 4 make rows 0 and 2 the first rows of their groups.
        return callback.getGroupId(position - 1) != callback.getGroupId(position);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Negative ids mark rows without a header. Views being removed have no adapter position.
        if (position == RecyclerView.NO_POSITION || callback.getGroupId(position) < 0) return;
        if (isFirstInGroup(position)) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only the first visible child of each group draws that group's header in this pass; later
        // rows of the same group are skipped.
        long lastGroup = -1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            long group = callback.getGroupId(position);
            if (group < 0 || group == lastGroup) continue;
            lastGroup = group;
            String name = callback.getGroupName(position);
            // An empty name draws nothing but still counts as drawn for its group.
            if (TextUtils.isEmpty(name)) continue;
            // A group whose first row is on screen draws its band in the gap left by
            // getItemOffsets. A group scrolled past the top is held at 0..headerHeight.
            int bottom = Math.max(headerHeight, child.getTop());
            // The pinned header is pushed up by the next group's header.
            if (position + 1 < state.getItemCount() && callback.getGroupId(position + 1) != group && child.getBottom() < bottom) {
                // Example: with headerHeight 64 and the group's last row ending at 40, the band is
                // drawn from -24 to 40, so it slides out as the next header arrives.
                bottom = child.getBottom();
            }
            c.drawRect(left, bottom - headerHeight, right, bottom, bgPaint);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // The baseline is set so the text's ascent-to-descent box is centred in the band.
            c.drawText(name, left + textLeft, bottom - headerHeight / 2f - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    public interface DecorationCallback {
        long getGroupId(int position);

        String getGroupName(int position);
    }
}
