/* Stand-in for the maker's live-class SDK: LPResRoomBlockedUserModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomBlockedUserModel {}
