/* Stand-in for the maker's live-class SDK: LPLotteryResultModel. */
package com.baijiayun.livecore.models;

public class LPLotteryResultModel {}
