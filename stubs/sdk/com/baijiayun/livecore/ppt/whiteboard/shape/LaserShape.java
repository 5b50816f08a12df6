/* Stand-in for the maker's live-class SDK: LaserShape. */
package com.baijiayun.livecore.ppt.whiteboard.shape;

public class LaserShape {}
