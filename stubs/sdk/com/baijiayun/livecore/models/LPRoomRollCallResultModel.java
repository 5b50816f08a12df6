/* Stand-in for the maker's live-class SDK: LPRoomRollCallResultModel. */
package com.baijiayun.livecore.models;

public class LPRoomRollCallResultModel {}
