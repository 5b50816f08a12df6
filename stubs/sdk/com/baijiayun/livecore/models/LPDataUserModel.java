/* Stand-in for the maker's live-class SDK: a signal with the user it concerns. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPDataUserModel extends LPResRoomModel {
    public LPUserModel user;
}
