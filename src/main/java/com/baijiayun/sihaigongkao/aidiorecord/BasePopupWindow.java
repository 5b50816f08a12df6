/*
 * Wraps PopupWindow so that showing it at a location lowers the alpha of the host activity's
 * window, and any dismissal sets that alpha back to 1. The popup sizes itself to its content and
 * draws on a transparent background.
 */
package com.baijiayun.sihaigongkao.aidiorecord;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup that dims the screen behind it to the alpha set with setShowAlpha while it is shown.
 */
public class BasePopupWindow extends PopupWindow {
    private final Context context;
    /**
     * The default of 1 means no dimming unless setShowAlpha is called before the popup is shown.
     */
    private float showAlpha = 1f;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Every dismissal, whether from code or from the popup itself, goes through this listener,
        // so the dim set in showAtLocation is always undone.
        setOnDismissListener(() -> setWindowAlpha(1f));
    }

    /**
     * Only read when showAtLocation runs, so a new value does not change a popup that is already
     * open.
     */
    public void setShowAlpha(float alpha) {
        this.showAlpha = alpha;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        setWindowAlpha(showAlpha);
    }

    private void setWindowAlpha(float alpha) {
        // The dim is set on the activity's window attributes, so with a non-Activity context the
        // popup shows and hides without any dimming.
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }
}
