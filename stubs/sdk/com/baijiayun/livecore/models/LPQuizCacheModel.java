/* Stand-in for the maker's live-class SDK: LPQuizCacheModel. */
package com.baijiayun.livecore.models;

public class LPQuizCacheModel {}
