/* Stand-in for the maker's live-class SDK: LPAnswerRankModel. */
package com.baijiayun.livecore.models;

public class LPAnswerRankModel {}
