/* Stand-in for the maker's live-class SDK: OnViewTapListener. */
package com.baijiayun.livecore.ppt.photoview;

public class OnViewTapListener {}
