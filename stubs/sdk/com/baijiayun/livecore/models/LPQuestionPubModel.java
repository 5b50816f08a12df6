/* Stand-in for the maker's live-class SDK: a question published or replied to. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LPQuestionPubModel extends LPResRoomModel {
    public String id;
    public int status;
    public List<LPQuestionPullListItem> content;
    @SerializedName("category_model")
    public LPQuestionCategoryModel categoryModel;
}
