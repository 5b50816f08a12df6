/* Stand-in for the maker's live-class SDK: chat forbidden for the room or a group. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

public class LPRoomForbidAllModel extends LPResRoomModel {
    public int group;
    public long duration;
    public LPUserModel from;
    @SerializedName("class_id")
    public String classId;
}
