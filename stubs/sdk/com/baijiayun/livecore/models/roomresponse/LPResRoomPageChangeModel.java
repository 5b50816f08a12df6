/* Stand-in for the maker's live-class SDK: LPResRoomPageChangeModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomPageChangeModel {}
