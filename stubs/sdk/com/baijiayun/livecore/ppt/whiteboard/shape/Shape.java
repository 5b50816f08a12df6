/* Stand-in for the maker's live-class SDK: Shape. */
package com.baijiayun.livecore.ppt.whiteboard.shape;

public class Shape {}
