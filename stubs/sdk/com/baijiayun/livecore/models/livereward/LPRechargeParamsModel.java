/* Stand-in for the maker's live-class SDK: LPRechargeParamsModel. */
package com.baijiayun.livecore.models.livereward;

public class LPRechargeParamsModel {}
