/* Stand-in for the maker's live-class SDK: LPRewardResultModel. */
package com.baijiayun.livecore.models.livereward;

public class LPRewardResultModel {}
