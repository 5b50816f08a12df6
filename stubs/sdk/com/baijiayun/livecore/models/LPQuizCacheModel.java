/* Stand-in for the maker's live-class SDK: the state of each quiz of the room. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;

public class LPQuizCacheModel extends LPResRoomModel {
    @SerializedName("quiz_status_list")
    public java.util.HashMap<String, Integer> quizStatusList;
    @SerializedName("updated_quiz_id")
    public String updatedQuizId;
}
