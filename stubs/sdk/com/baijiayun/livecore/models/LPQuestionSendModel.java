/* Stand-in for the maker's live-class SDK: a question sent to the room. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

public class LPQuestionSendModel extends LPResRoomModel {
    public String id;
    public int status;
    public String content;
    public LPUserModel from;
    public long time;
    @SerializedName("lp_question_category_model")
    public LPQuestionCategoryModel lpQuestionCategoryModel;
}
