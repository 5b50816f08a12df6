/* Stand-in for the maker's live-class SDK: LPReqStartRechargeModel. */
package com.baijiayun.livecore.models.request;

public class LPReqStartRechargeModel {}
