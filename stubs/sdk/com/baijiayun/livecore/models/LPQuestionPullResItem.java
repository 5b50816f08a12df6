/* Stand-in for the maker's live-class SDK: a question with its replies. */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class LPQuestionPullResItem {
    public String id;
    public int status;
    @SerializedName("item_list")
    public List<LPQuestionPullListItem> itemList = new ArrayList<>();
}
