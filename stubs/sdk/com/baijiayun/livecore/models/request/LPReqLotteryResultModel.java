/* Stand-in for the maker's live-class SDK: LPReqLotteryResultModel. */
package com.baijiayun.livecore.models.request;

public class LPReqLotteryResultModel {}
