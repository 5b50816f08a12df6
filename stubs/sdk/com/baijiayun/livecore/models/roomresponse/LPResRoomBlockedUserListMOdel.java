/* Stand-in for the maker's live-class SDK: the users kept out of the room. */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPUserModel;
import com.google.gson.annotations.SerializedName;

public class LPResRoomBlockedUserListMOdel extends LPResRoomModel {
    @SerializedName("blocked_user_list")
    public LPUserModel[] blockedUserList = new LPUserModel[0];
}
