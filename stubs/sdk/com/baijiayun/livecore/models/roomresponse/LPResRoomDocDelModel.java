/* Stand-in for the maker's live-class SDK: a document removed. */
package com.baijiayun.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

public class LPResRoomDocDelModel extends LPResRoomModel {
    @SerializedName("doc_id")
    public String docId;
}
