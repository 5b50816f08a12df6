/* Stand-in for the maker's live-class SDK: LPResRoomDocDelModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomDocDelModel {}
