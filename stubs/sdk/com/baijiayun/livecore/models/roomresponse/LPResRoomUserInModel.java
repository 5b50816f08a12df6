/* Stand-in for the maker's live-class SDK: a user entering the room. */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IUserInModel;

public class LPResRoomUserInModel extends LPResRoomModel implements IUserInModel {
    public LPUserModel user;
    @Override
    public LPUserModel getUser() {
        return user;
    }
}
