/* Stand-in for the maker's live-class SDK: switching between the parent room and a group room. */
package com.baijiayun.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

public class LPResRoomClassSwitchModel extends LPResRoomModel {
    @SerializedName("class_type")
    public int classType;
    @SerializedName("class_id")
    public String classId;
}
