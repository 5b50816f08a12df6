/* Stand-in for the maker's live-class SDK: a small-blackboard snippet published to students. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LPSnippetPublishModel extends LPResRoomModel {
    public String id;
    @SerializedName("to_all")
    public boolean toAll;
    public long duration;
    public int operate;
    public LPUserModel from;
    @SerializedName("to_user_list")
    public List<User> toUserList;

    /** A user the snippet goes to. */
    public static class User {
        @SerializedName("id")
        public String userId;
        public String number;

        public User(String userId, String number) {
            this.userId = userId;
            this.number = number;
        }
    }
}
