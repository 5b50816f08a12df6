/*
 * Stand-in for the maker's live UI base SDK: the view that tells the user why a permission is asked.
 */
package com.baijiayun.liveuibase.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class PermissionTipBuilderFactory {
    public static View createPermissionTipsView(Context context, String permission) {
        TextView tv = new TextView(context);
        tv.setText(permission);
        return tv;
    }
}
