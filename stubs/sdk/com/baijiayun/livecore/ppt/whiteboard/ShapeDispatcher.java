/* Stand-in for the maker's live-class SDK: ShapeDispatcher. */
package com.baijiayun.livecore.ppt.whiteboard;

public class ShapeDispatcher {}
