/* Stand-in for the maker's live-class SDK: LPReqBdsRepaintModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPReqBdsRepaintModel {}
