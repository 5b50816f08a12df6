/* Stand-in for the maker's live-class SDK: the shapes of a page. */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPShapeModel;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LPResRoomShapeMultipleModel extends LPResRoomModel {
    @SerializedName("doc_id")
    public String docId;
    public int page;
    public String layer;
    @SerializedName("shape_list")
    public List<LPShapeModel> shapeList;
}
