/* Stand-in for the maker's live-class SDK: LPRoomRollCallModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPRoomRollCallModel {}
