/* Stand-in for the maker's live-class SDK: the user fields sent with a chat signal. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.imodels.IUserModel;

public class LPSignalUserModel extends LPUserModel {
    public static LPSignalUserModel newLPUserModel(IUserModel user) {
        LPSignalUserModel m = new LPSignalUserModel();
        if (user == null) return m;
        m.userId = user.getUserId();
        m.number = user.getNumber();
        m.name = user.getName();
        m.avatar = user.getAvatar();
        m.type = user.getType();
        m.endType = user.getEndType();
        m.groupId = user.getGroup();
        return m;
    }
}
