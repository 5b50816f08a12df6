/* Stand-in for the maker's live-class SDK: the answer to an invitation to speak. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPSpeakInviteConfirmModel extends LPResRoomModel {
    public int accept;
}
