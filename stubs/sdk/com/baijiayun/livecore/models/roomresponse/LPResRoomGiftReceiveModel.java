/* Stand-in for the maker's live-class SDK: LPResRoomGiftReceiveModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomGiftReceiveModel {}
