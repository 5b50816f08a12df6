/* Stand-in for the maker's live-class SDK: a whiteboard page added or removed. */
package com.baijiayun.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

public class LPRoomDocPageModel extends LPResRoomModel {
    @SerializedName("doc_id")
    public String docId;
    @SerializedName("page_id")
    public String pageId;
    public int page;
}
