/* Stand-in for the maker's live-class SDK: LPResRoomActiveUserListModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomActiveUserListModel {}
