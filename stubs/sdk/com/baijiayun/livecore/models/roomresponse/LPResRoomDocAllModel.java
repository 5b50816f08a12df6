/* Stand-in for the maker's live-class SDK: LPResRoomDocAllModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomDocAllModel {}
