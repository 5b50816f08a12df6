/* Stand-in for the maker's live-class SDK: PPTView. */
package com.baijiayun.livecore.ppt;

public class PPTView {}
