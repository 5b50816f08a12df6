/* Stand-in for the maker's live-class SDK: an invitation to speak. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPSpeakInviteModel extends LPResRoomModel {
    public String to;
    public int invite;
}
