/* Stand-in for the maker's live-class SDK: LPCommandLotteryModel. */
package com.baijiayun.livecore.models;

public class LPCommandLotteryModel {}
