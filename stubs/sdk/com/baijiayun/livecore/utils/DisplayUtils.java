/* Stand-in for the maker's live-class SDK: DisplayUtils. */
package com.baijiayun.livecore.utils;

public class DisplayUtils {}
