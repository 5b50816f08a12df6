/* Stand-in for the maker's live-class SDK: OnScaleChangedListener. */
package com.baijiayun.livecore.ppt.photoview;

public interface OnScaleChangedListener {}
