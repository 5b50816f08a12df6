/* Stand-in for the maker's live-class SDK: LPResRoomLoginConflictModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomLoginConflictModel {}
