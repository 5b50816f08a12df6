/* Stand-in for the maker's live-class SDK: LPResRoomClassStartModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomClassStartModel {}
