/*
 * Stand-in for the maker's group-class UI SDK: clips a view to rounded corners.
 */
package com.baijiayun.groupclassui.util;

import android.view.View;

import com.baijiayun.liveuibase.utils.BaseUIUtils;

public class InteractiveUtils {
    public static void setRoundCorner(View view, int radius) {
        BaseUIUtils.setRoundCorner(view, radius);
    }
}
