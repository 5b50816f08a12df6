/* Stand-in for the maker's live-class SDK: LPRewardModel. */
package com.baijiayun.livecore.models.livereward;

public class LPRewardModel {}
