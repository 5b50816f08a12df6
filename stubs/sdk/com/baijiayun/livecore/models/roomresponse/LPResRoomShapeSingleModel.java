/* Stand-in for the maker's live-class SDK: one shape added or updated on a page. */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPShapeModel;
import com.google.gson.annotations.SerializedName;

public class LPResRoomShapeSingleModel extends LPResRoomModel {
    @SerializedName("doc_id")
    public String docId;
    public int page;
    public String layer;
    public LPShapeModel shape;
}
