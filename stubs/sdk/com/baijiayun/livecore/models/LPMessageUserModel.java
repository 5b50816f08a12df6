/* Stand-in for the maker's live-class SDK: the sender or receiver of a chat message. */
package com.baijiayun.livecore.models;

public class LPMessageUserModel extends LPUserModel {
    public LPMessageUserModel() {
    }
    public LPMessageUserModel(String userId) {
        this.userId = userId;
    }
    public void setUser(LPUserModel user) {
        userId = user.userId;
        number = user.number;
        name = user.name;
        avatar = user.avatar;
        type = user.type;
        endType = user.endType;
        groupId = user.groupId;
    }
}
