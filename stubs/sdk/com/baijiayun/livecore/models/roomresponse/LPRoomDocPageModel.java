/* Stand-in for the maker's live-class SDK: a whiteboard page added or removed (page_id -1: none). */
package com.baijiayun.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

public class LPRoomDocPageModel extends LPResRoomModel {
    @SerializedName("doc_id")
    public String docId;
    @SerializedName("page_id")
    public int pageId;
    public int page;
}
