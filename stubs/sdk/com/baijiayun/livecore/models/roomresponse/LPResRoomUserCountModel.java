/* Stand-in for the maker's live-class SDK: LPResRoomUserCountModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomUserCountModel {}
