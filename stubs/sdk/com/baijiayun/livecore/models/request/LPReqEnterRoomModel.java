/* Stand-in for the maker's live-class SDK: LPReqEnterRoomModel. */
package com.baijiayun.livecore.models.request;

public class LPReqEnterRoomModel {}
