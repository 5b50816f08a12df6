/* Stand-in for the maker's live-class SDK: LPBonusPointsRankList. */
package com.baijiayun.livecore.models;

public class LPBonusPointsRankList {}
