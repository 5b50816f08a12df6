package com.wangxiao.baselib

import android.content.Context

/**
 * The current screen orientation, Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE.
 */
fun getScreenOrientation(context: Context): Int = context.resources.configuration.orientation
