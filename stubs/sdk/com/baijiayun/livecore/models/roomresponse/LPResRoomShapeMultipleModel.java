/* Stand-in for the maker's live-class SDK: LPResRoomShapeMultipleModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomShapeMultipleModel {}
