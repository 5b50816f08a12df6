/* Stand-in for the maker's live-class SDK: LPResRoomClassEndModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomClassEndModel {}
