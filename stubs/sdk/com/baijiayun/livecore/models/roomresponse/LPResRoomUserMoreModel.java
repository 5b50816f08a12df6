/* Stand-in for the maker's live-class SDK: LPResRoomUserMoreModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomUserMoreModel {}
