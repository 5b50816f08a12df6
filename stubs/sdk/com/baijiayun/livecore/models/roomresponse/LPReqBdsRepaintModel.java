/* Stand-in for the maker's live-class SDK: a request to repaint the board. */
package com.baijiayun.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

public class LPReqBdsRepaintModel extends LPResRoomModel {
    @SerializedName("doc_id")
    public String docId;
    public int page;
}
