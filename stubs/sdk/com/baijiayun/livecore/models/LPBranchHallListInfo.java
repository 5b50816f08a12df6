/* Stand-in for the maker's live-class SDK: LPBranchHallListInfo. */
package com.baijiayun.livecore.models;

public class LPBranchHallListInfo {}
