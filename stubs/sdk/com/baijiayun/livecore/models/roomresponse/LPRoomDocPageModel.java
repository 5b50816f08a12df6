/* Stand-in for the maker's live-class SDK: LPRoomDocPageModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPRoomDocPageModel {}
