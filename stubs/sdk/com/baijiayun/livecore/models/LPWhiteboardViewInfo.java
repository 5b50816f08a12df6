/* Stand-in for the maker's live-class SDK: LPWhiteboardViewInfo. */
package com.baijiayun.livecore.models;

public class LPWhiteboardViewInfo {}
