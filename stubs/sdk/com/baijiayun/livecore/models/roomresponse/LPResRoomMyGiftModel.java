/* Stand-in for the maker's live-class SDK: LPResRoomMyGiftModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomMyGiftModel {}
