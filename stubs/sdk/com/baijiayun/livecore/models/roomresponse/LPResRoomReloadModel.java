/* Stand-in for the maker's live-class SDK: LPResRoomReloadModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomReloadModel {}
