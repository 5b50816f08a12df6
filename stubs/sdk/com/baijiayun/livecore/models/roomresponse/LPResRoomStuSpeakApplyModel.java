/* Stand-in for the maker's live-class SDK: a student raising a hand. */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPUserModel;

public class LPResRoomStuSpeakApplyModel extends LPResRoomModel {
    public LPUserModel from;
}
