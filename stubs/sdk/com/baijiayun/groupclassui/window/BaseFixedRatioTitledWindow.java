/* Stand-in for the maker's group-class UI SDK: a window with a title bar (close, maximise, minimise), content and
 * footer, kept at a fixed width-to-height ratio; it can be maximised in sync with the class, or to full screen, and
 * minimised. */
package com.baijiayun.groupclassui.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baijiayun.groupclassui.R;
import com.baijiayun.liveuibase.base.BaseWindow;

public abstract class BaseFixedRatioTitledWindow extends BaseWindow {
    protected int DEFAULT_MIN_SIZE = 120;
    /** Width over height. */
    protected float otherSizeRatio = 4f / 3f;
    protected RelativeLayout dragScaleRelativeLayout;
    protected RelativeLayout rlTitleContainer;
    protected RelativeLayout rlContentContainer;
    protected RelativeLayout rlFooterContainer;
    protected LinearLayout contentOuterContainer;
    protected ImageView ivClose;
    protected ImageView ivMaxSync;
    protected ImageView minIv;
    protected ImageView ivScale;
    protected Drawable maxDrawable = new ColorDrawable(0xff4a90e2);
    protected Drawable maxResetDrawable = new ColorDrawable(0xff7ed321);
    protected Drawable fullResetDrawable = new ColorDrawable(0xfff5a623);
    protected boolean isMinInSync;
    protected boolean isMaxInSync;
    protected boolean isMaxInFull;
    /** Whether the last size change came from the class rather than a local click. */
    protected boolean isReceiveOrder;
    private ViewGroup.LayoutParams normalParams;

    public BaseFixedRatioTitledWindow(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView(Context context) {
        dragScaleRelativeLayout = new RelativeLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        rlTitleContainer = new RelativeLayout(context);
        ivClose = titleButton(context, R.id.window_titled_close, RelativeLayout.ALIGN_PARENT_RIGHT);
        ivMaxSync = titleButton(context, R.id.window_titled_max_in_sync_layer, RelativeLayout.CENTER_HORIZONTAL);
        minIv = titleButton(context, R.id.window_titled_min_in_sync_layer, RelativeLayout.ALIGN_PARENT_LEFT);
        ivMaxSync.setImageDrawable(maxDrawable);
        column.addView(rlTitleContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentOuterContainer = new LinearLayout(context);
        contentOuterContainer.setOrientation(LinearLayout.VERTICAL);
        rlContentContainer = new RelativeLayout(context);
        contentOuterContainer.addView(rlContentContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        rlFooterContainer = new RelativeLayout(context);
        contentOuterContainer.addView(rlFooterContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        column.addView(contentOuterContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        dragScaleRelativeLayout.addView(column, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ivScale = new ImageView(context);
        RelativeLayout.LayoutParams scaleParams = new RelativeLayout.LayoutParams(DEFAULT_MIN_SIZE / 8, DEFAULT_MIN_SIZE / 8);
        scaleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        scaleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        dragScaleRelativeLayout.addView(ivScale, scaleParams);
        onCreateTopView(context);
        initTopTitleView();
        onCreateContentView(context);
        onCreateFooterView(context);
        return dragScaleRelativeLayout;
    }

    private ImageView titleButton(Context context, int id, int rule) {
        ImageView button = new ImageView(context);
        button.setId(id);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(rule);
        rlTitleContainer.addView(button, params);
        return button;
    }

    protected abstract void onCreateTopView(Context context);

    protected abstract void onCreateContentView(Context context);

    protected abstract void onCreateFooterView(Context context);

    protected void initTopTitleView() {
    }

    /** Keeps the window at its ratio, no smaller than the minimum size. */
    @Override
    public void setWindowLayoutParams(ViewGroup.LayoutParams params) {
        if (params != null && params.width > 0) {
            params.width = Math.max(params.width, Math.round(DEFAULT_MIN_SIZE * otherSizeRatio));
            params.height = Math.round(params.width / otherSizeRatio);
        }
        super.setWindowLayoutParams(params);
    }

    private void fill() {
        if (normalParams == null) normalParams = view.getLayoutParams();
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void restore() {
        if (normalParams != null) view.setLayoutParams(normalParams);
        normalParams = null;
    }

    public void maxInSync() {
        isMaxInSync = true;
        isMaxInFull = false;
        fill();
        ivMaxSync.setImageDrawable(maxResetDrawable);
    }

    public void resetInSync() {
        isMaxInSync = false;
        restore();
        ivMaxSync.setImageDrawable(maxDrawable);
    }

    public void maxInFull() {
        isMaxInFull = true;
        isMaxInSync = false;
        fill();
        ivMaxSync.setImageDrawable(fullResetDrawable);
    }

    public void resetInFull() {
        isMaxInFull = false;
        restore();
        ivMaxSync.setImageDrawable(maxDrawable);
    }

    /** Folds the window to its title bar. */
    public void minInSync() {
        isMinInSync = true;
        contentOuterContainer.setVisibility(View.GONE);
        minIv.setVisibility(View.GONE);
        ivScale.setVisibility(View.GONE);
    }

    public void resetMinInSync() {
        isMinInSync = false;
        contentOuterContainer.setVisibility(View.VISIBLE);
        minIv.setVisibility(View.VISIBLE);
        ivScale.setVisibility(View.VISIBLE);
        ivClose.setVisibility(View.VISIBLE);
    }
}
