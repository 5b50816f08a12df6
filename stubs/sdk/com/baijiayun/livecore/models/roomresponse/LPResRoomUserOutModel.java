/* Stand-in for the maker's live-class SDK: LPResRoomUserOutModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomUserOutModel {}
