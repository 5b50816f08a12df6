/* Stand-in for the maker's live-class SDK: LPResRoomLoginModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomLoginModel {}
