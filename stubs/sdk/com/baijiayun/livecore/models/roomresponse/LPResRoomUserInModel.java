/* Stand-in for the maker's live-class SDK: LPResRoomUserInModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomUserInModel {}
