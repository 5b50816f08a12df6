/*
 * Lays out a stack of overlapping cards for a RecyclerView. Each layout pass scraps every attached
 * view, then places at most the first three adapter items, all centered in the parent. Deeper
 * cards are shrunk and shifted down so their lower edges peek out below the top card. Position 0
 * is added last, so it draws above the others.
 */
package com.baijiayun.sihaigongkao.until.friendscard;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wangxiao.baselib.util.LogUtils;

public class OverLayCardLayoutManager extends RecyclerView.LayoutManager {

    private static final float SCALE_GAP = 0.05f;
    private static final int MAX_SHOW_COUNT = 3;
    /**
     * Vertical offset per stack level, converted once from 15dp to pixels and truncated to int; at
     * density 2.0 this is 30px.
     */
    private int TRANS_Y_GAP;

    private Context mContext;

    public OverLayCardLayoutManager(Context context) {
        mContext = context;
        TRANS_Y_GAP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();

        LogUtils.i("itemCount = " + itemCount);
        if (itemCount < 1) {
            return;
        }
        // Index of the deepest card drawn: with 5 items it is 2, with 2 items it is 1, so no more
        // than MAX_SHOW_COUNT cards are ever attached.
        int startPosition = itemCount > MAX_SHOW_COUNT ?
                MAX_SHOW_COUNT - 1 : itemCount - 1;

        // 从最底下的卡片开始添加，第一张卡片最后添加，位于最上层
        for (int i = startPosition; i >= 0; i--) {

            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);

            // Half the spare space on each side centers the card; the scale and translation set
            // below are applied after layout, so they do not change its layout bounds.
            int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
            int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);

            layoutDecoratedWithMargins(view, widthSpace / 2, heightSpace / 2,
                    widthSpace / 2 + getDecoratedMeasuredWidth(view),
                    heightSpace / 2 + getDecoratedMeasuredHeight(view));

            // 越靠后的卡片缩得越小、向下偏移越多
            float scale = 1 - SCALE_GAP * i;
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setTranslationY(TRANS_Y_GAP * i);
        }
    }
}
