/* Stand-in for the maker's live-class SDK: LPReqRedPacketModel. */
package com.baijiayun.livecore.models.request;

public class LPReqRedPacketModel {}
