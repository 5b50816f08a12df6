/* Stand-in for the maker's live-class SDK: CommonUtils. */
package com.baijiayun.livecore.utils;

public class CommonUtils {}
