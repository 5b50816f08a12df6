/* Stand-in for the maker's live-class SDK: LPReqStickMessageModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPReqStickMessageModel {}
