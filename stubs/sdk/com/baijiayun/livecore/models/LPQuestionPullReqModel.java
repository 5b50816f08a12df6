/* Stand-in for the maker's live-class SDK: a request for a page of questions. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

public class LPQuestionPullReqModel extends LPResRoomModel {
    public int page;
    @SerializedName("count_per_page")
    public int countPerPage;
    public int status;
    public String number;
    @SerializedName("is_self")
    public int isSelf;
}
