/* Stand-in for the maker's live-class SDK: LPResRoomBlockedUserListMOdel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomBlockedUserListMOdel {}
