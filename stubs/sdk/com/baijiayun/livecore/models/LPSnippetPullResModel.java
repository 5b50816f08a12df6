/* Stand-in for the maker's live-class SDK: the small-blackboard snippet state (snippet_pull_res). */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LPSnippetPullResModel extends LPResRoomModel {
    public String id;
    @SerializedName("is_teacher_in_publish_status")
    public boolean isTeacherInPublishStatus;
    @SerializedName("is_active")
    public boolean isActive;
    public int duration;
    @SerializedName("has_more")
    public boolean hasMore;
    @SerializedName("time_start")
    public long timeStart;
    @SerializedName("user_participated_list")
    public List<LPUserModel> userParticipatedList;
    @SerializedName("user_submitted_list")
    public List<LPUserModel> userSubmittedList;
}
