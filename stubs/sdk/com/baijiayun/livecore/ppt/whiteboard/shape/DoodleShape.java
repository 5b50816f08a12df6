/* Stand-in for the maker's live-class SDK: DoodleShape. */
package com.baijiayun.livecore.ppt.whiteboard.shape;

public class DoodleShape {}
