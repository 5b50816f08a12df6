/*
 * Stand-in for the maker's live UI base SDK: dp to pixels on the device's display.
 */
package com.baijiayun.liveuibase.utils

import android.content.res.Resources

fun getDp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
