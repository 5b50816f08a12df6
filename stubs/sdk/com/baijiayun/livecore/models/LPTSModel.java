/* Stand-in for the maker's live-class SDK: LPTSModel. */
package com.baijiayun.livecore.models;

public class LPTSModel {}
