/* Stand-in for the maker's live-class SDK: a user forbidden to ask questions. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

public class LPQuestionForbidResModel extends LPResRoomModel {
    public LPUserModel to;
    @SerializedName("is_forbid")
    public boolean isForbid;
}
