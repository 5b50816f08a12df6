/* Stand-in for the maker's live-class SDK: a student raising a hand. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomStuSpeakApplyModel extends LPResRoomModel {
    public LPResRoomActiveUserModel from;
}
