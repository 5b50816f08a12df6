/* Stand-in for the maker's live-class SDK: LPResRoomDocAddModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomDocAddModel {}
