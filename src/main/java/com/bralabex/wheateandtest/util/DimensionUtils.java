/*
 * Converts dp to pixels by handing the call to PhoneUtils.dip2px.
 */
package com.bralabex.wheateandtest.util;

import android.content.Context;

public class DimensionUtils {

    public static int dip2px(Context context, float dpValue) {
        return PhoneUtils.dip2px(context, dpValue);
    }
}
