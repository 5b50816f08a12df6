/* Stand-in for the maker's live-class SDK: shapes removed from a page (shape_id may list several, comma-separated). */
package com.baijiayun.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

public class LPResRoomShapeDelModel extends LPResRoomModel {
    @SerializedName("doc_id")
    public String docId;
    public int page;
    @SerializedName("shape_id")
    public String shapeId;
    public String layer;

    public LPResRoomShapeDelModel() {
    }

    public LPResRoomShapeDelModel(String docId, int page, String shapeId) {
        this.docId = docId;
        this.page = page;
        this.shapeId = shapeId;
    }
}
