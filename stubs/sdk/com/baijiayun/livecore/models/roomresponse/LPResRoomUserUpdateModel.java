/* Stand-in for the maker's live-class SDK: a user's data changed. */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPUserModel;

public class LPResRoomUserUpdateModel extends LPResRoomModel {
    public LPUserModel user;
}
