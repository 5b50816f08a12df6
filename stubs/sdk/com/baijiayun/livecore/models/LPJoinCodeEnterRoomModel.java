/* Stand-in for the maker's live-class SDK: entering a room with a join code. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;
import com.google.gson.annotations.SerializedName;

public class LPJoinCodeEnterRoomModel {
    @SerializedName("join_code")
    public String joinCode;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("user_avatar")
    public String userAvatar;
    @SerializedName("user_type")
    public LPConstants.LPUserType userType = LPConstants.LPUserType.Student;
    @SerializedName("custom_str")
    public String customStr;
    public LPJoinCodeEnterRoomModel(String joinCode, String userName, String userAvatar, LPConstants.LPUserType userType) {
        this.joinCode = joinCode;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.userType = userType;
    }
}
