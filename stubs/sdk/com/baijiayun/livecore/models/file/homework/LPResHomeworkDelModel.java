/* Stand-in for the maker's live-class SDK: a homework removed. */
package com.baijiayun.livecore.models.file.homework;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

public class LPResHomeworkDelModel extends LPResRoomModel {
    @SerializedName("homework_id")
    public String homeworkId;
}
