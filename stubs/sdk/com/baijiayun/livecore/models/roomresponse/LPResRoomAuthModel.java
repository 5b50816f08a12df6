/* Stand-in for the maker's live-class SDK: LPResRoomAuthModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomAuthModel {}
