/* Stand-in for the maker's live-class SDK: OnDoubleTapListener. */
package com.baijiayun.livecore.ppt.photoview;

public class OnDoubleTapListener {}
