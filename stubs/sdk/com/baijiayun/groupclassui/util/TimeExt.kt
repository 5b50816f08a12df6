/*
 * Stand-in for the maker's group-class UI SDK: a duration in seconds as clock text.
 */
package com.baijiayun.groupclassui.util

import com.baijiayun.liveuibase.utils.BaseUIUtils

fun Long.convertTime(): String = BaseUIUtils.formatTime(this)

fun Int.convertTime(): String = BaseUIUtils.formatTime(this.toLong())
