/* Stand-in for the maker's live-class SDK: LPResRoomDocAttachModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomDocAttachModel {}
