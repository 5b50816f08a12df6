/* Stand-in for the maker's live-class SDK: TextShape. */
package com.baijiayun.livecore.ppt.whiteboard.shape;

public class TextShape {}
