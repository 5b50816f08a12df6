/* Stand-in for the maker's live-class SDK: the documents of the room and the page shown. */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPDocumentModel;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class LPResRoomDocAllModel extends LPResRoomModel {
    @SerializedName("original_class_id")
    public String originalClassId;
    @SerializedName("doc_list")
    public List<LPDocumentModel> docList = new ArrayList<>();
    @SerializedName("doc_id")
    public String docId;
    public int page;
    @SerializedName("page_id")
    public String pageId;
    public int step;
}
