/* Stand-in for the maker's live-class SDK: a page of the room's questions. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LPQuestionPullResModel extends LPResRoomModel {
    @SerializedName("forbid_status")
    public boolean forbidStatus;
    public List<LPQuestionPullResItem> list;
    @SerializedName("lp_question_category_model")
    public LPQuestionCategoryModel lpQuestionCategoryModel;
}
