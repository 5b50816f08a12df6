/* Stand-in for the maker's live-class SDK: LPResRoomDocDetachModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomDocDetachModel {}
