/* Stand-in for the maker's live-class SDK: LPResRoomUserUpdateModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomUserUpdateModel {}
