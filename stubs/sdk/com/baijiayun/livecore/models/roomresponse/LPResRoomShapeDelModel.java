/* Stand-in for the maker's live-class SDK: LPResRoomShapeDelModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomShapeDelModel {}
