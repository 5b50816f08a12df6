/* Stand-in for the maker's live-class SDK: a page of homework. */
package com.baijiayun.livecore.models.file.homework;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class LPResHomeworkAllModel extends LPResRoomModel {
    @SerializedName("has_more")
    public boolean hasMore;
    @SerializedName("search_keyword")
    public String searchKeyword;
    @SerializedName("homework_model_list")
    public List<LPHomeworkModel> homeworkModelList = new ArrayList<>();
    public boolean isHasMore() {
        return hasMore;
    }
    public String getSearchKeyword() {
        return searchKeyword;
    }
    public List<LPHomeworkModel> getHomeworkModelList() {
        return homeworkModelList;
    }
    public LPResHomeworkAllModel copy() {
        LPResHomeworkAllModel m = new LPResHomeworkAllModel();
        m.hasMore = hasMore;
        m.searchKeyword = searchKeyword;
        m.homeworkModelList = new ArrayList<>(homeworkModelList);
        return m;
    }
}
