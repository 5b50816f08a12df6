/* Stand-in for the maker's live-class SDK: LPRoomForbidAllModel. */
package com.baijiayun.livecore.models;

public class LPRoomForbidAllModel {}
