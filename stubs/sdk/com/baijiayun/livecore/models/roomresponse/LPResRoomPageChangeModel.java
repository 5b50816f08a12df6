/* Stand-in for the maker's live-class SDK: the shown page changed. */
package com.baijiayun.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

public class LPResRoomPageChangeModel extends LPResRoomModel {
    @SerializedName("doc_id")
    public String docId;
    public int page;
    @SerializedName("page_id")
    public String pageId;
    public int step;
}
