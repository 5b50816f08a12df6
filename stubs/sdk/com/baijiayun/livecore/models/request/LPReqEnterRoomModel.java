/* Stand-in for the maker's live-class SDK: the form fields of appapi/room/enter. */
package com.baijiayun.livecore.models.request;

import com.google.gson.annotations.SerializedName;

public class LPReqEnterRoomModel {
    @SerializedName("room_id")
    public long roomId;
    public String sign;
    @SerializedName("user_number")
    public String userNumber;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("user_avatar")
    public String userAvatar;
    @SerializedName("user_role")
    public int userRole;
    @SerializedName("user_group")
    public int userGroup;
    @SerializedName("replace_user_number")
    public String replaceUserNumber;
    @SerializedName("replace_user_role")
    public String replaceUserRole;
    @SerializedName("custom_str")
    public String customStr;
    @SerializedName("supports_audition")
    public int supportsAudition = 1;
}
