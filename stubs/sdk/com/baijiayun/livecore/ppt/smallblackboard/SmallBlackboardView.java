/* Stand-in for the maker's live-class SDK: SmallBlackboardView. */
package com.baijiayun.livecore.ppt.smallblackboard;

public class SmallBlackboardView {}
