/* Stand-in for the maker's live-class SDK: LPResRoomMediaControlModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomMediaControlModel {}
