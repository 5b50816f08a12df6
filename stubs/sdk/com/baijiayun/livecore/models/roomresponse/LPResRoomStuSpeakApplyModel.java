/* Stand-in for the maker's live-class SDK: LPResRoomStuSpeakApplyModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomStuSpeakApplyModel {}
