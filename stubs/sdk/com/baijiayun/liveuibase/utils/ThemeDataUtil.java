/*
 * Stand-in for the maker's live UI base SDK: reads a colour out of the current theme by attribute.
 */
package com.baijiayun.liveuibase.utils;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

public class ThemeDataUtil {
    /** The colour the context's theme gives the attribute; 0 when the theme does not set it. */
    public static int getColorFromThemeConfigByAttrId(Context context, int attrId) {
        if (context == null) {
            return 0;
        }
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attrId, value, true)) {
            return 0;
        }
        if (value.resourceId != 0 && value.type != TypedValue.TYPE_INT_COLOR_ARGB8 && value.type != TypedValue.TYPE_INT_COLOR_RGB8) {
            return ContextCompat.getColor(context, value.resourceId);
        }
        return value.data;
    }
}
