/* Stand-in for the maker's live-class SDK: LPStudyUserStatus, one user's row of the study room's
 * status and time rank lists (flags are 0/1, duration in seconds). */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

public class LPStudyUserStatus extends LPResRoomModel {
    @SerializedName("user_name")
    public String userName;
    public int rank;
    public long duration;
    @SerializedName("is_active")
    public int isActive;
    @SerializedName("is_leave")
    public int isLeave;
    @SerializedName("is_hang_up")
    public int isHangUp;
    @SerializedName("is_tutor")
    public int isTutor;
}
