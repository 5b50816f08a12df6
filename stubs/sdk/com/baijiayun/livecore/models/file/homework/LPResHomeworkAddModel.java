/* Stand-in for the maker's live-class SDK: a homework handed in. */
package com.baijiayun.livecore.models.file.homework;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

public class LPResHomeworkAddModel extends LPResRoomModel {
    @SerializedName("homework_model")
    public LPHomeworkModel homeworkModel;
    public LPHomeworkModel getHomeworkModel() {
        return homeworkModel;
    }
}
