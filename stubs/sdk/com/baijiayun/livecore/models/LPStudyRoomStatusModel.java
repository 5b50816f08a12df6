/* Stand-in for the maker's live-class SDK: the study room's mode. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

public class LPStudyRoomStatusModel extends LPResRoomModel {
    public LPConstants.StudyRoomMode status;
    @SerializedName("start_time")
    public long startTime;
}
