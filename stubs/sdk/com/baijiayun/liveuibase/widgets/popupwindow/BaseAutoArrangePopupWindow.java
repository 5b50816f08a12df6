/*
 * Stand-in for the maker's live UI base SDK: a popup window placed beside its anchor view, on the
 * side given by a direction (0 above, 1 below, 2 left, 3 right).
 */
package com.baijiayun.liveuibase.widgets.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BaseAutoArrangePopupWindow extends PopupWindow {
    protected final Context context;
    protected int directionMode;
    private View view;

    public BaseAutoArrangePopupWindow(Context context) {
        super(context);
        this.context = context;
        initViewDataHashMap();
    }

    public Context getContext() {
        return context;
    }

    public int getDirectionMode() {
        return directionMode;
    }

    public void setDirectionMode(int directionMode) {
        this.directionMode = directionMode;
    }

    /** Prepares what the subclass shows; called from the constructor. */
    public abstract void initViewDataHashMap();

    public void createView(View view, boolean matchParentWidth) {
        this.view = view;
        setContentView(view);
        setWidth(matchParentWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show(View anchor) {
        showWithViewOfDirection(anchor, directionMode);
    }

    public void showWithViewOfDirection(View anchor, int direction) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = view.getMeasuredWidth(), h = view.getMeasuredHeight();
        switch (direction) {
            case 0:
                showAsDropDown(anchor, (anchor.getWidth() - w) / 2, -anchor.getHeight() - h);
                break;
            case 2:
                showAsDropDown(anchor, -w, -(anchor.getHeight() + h) / 2);
                break;
            case 3:
                showAsDropDown(anchor, anchor.getWidth(), -(anchor.getHeight() + h) / 2);
                break;
            default:
                showAsDropDown(anchor, (anchor.getWidth() - w) / 2, 0);
                break;
        }
    }
}
