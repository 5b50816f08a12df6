/* Stand-in for the maker's live-class SDK: LPResRoomShapeSingleModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomShapeSingleModel {}
