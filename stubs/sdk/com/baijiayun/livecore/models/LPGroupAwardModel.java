/* Stand-in for the maker's live-class SDK: LPGroupAwardModel. */
package com.baijiayun.livecore.models;

public class LPGroupAwardModel {}
