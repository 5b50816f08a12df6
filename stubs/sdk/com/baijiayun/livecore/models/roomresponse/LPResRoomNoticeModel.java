/* Stand-in for the maker's live-class SDK: LPResRoomNoticeModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomNoticeModel {}
