/* Stand-in for the maker's live-class SDK: LaserShape, a kind of whiteboard shape. */
package com.baijiayun.livecore.ppt.whiteboard.shape;

public class LaserShape extends Shape {}
