/* Stand-in for the maker's live-class SDK: LPResRoomForbidListModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomForbidListModel {}
