/* Stand-in for the maker's live-class SDK: DoodleShape, a kind of whiteboard shape. */
package com.baijiayun.livecore.ppt.whiteboard.shape;

public class DoodleShape extends Shape {}
