/* Stand-in for the maker's live-class SDK: the room server's login_res. */
package com.baijiayun.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

public class LPResRoomLoginModel extends LPResRoomModel {
    public int code;
    @SerializedName("class_id")
    public String classId;
    public boolean started;
    @SerializedName("start_time")
    public long startTime;
    @SerializedName("teacher_switchable")
    public String teacherSwitchable;
}
