/* Stand-in for the maker's live-class SDK: entering a room with a signed room id and user. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;
import com.google.gson.annotations.SerializedName;

public class LPSignEnterRoomModel {
    @SerializedName("room_id")
    public long roomId;
    public String sign;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("user_avatar")
    public String userAvatar;
    @SerializedName("user_type")
    public LPConstants.LPUserType userType = LPConstants.LPUserType.Student;
    @SerializedName("user_number")
    public String userNumber;
    @SerializedName("group_id")
    public int groupId;
    @SerializedName("replace_user_number")
    public String replaceUserNumber;
    @SerializedName("replace_user_role")
    public String replaceUserRole;
    @SerializedName("custom_str")
    public String customStr;
}
