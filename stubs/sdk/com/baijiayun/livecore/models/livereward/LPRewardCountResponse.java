/* Stand-in for the maker's live-class SDK: LPRewardCountResponse. */
package com.baijiayun.livecore.models.livereward;

public class LPRewardCountResponse {}
