/* Stand-in for the maker's live-class SDK: ToastCompat. */
package com.baijiayun.livecore.utils;

public class ToastCompat {}
