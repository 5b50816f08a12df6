/*
 * Room reply for a document update: the id from "doc_id", a visible flag, and extra data read from
 * "extra".
 */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPDocExtraModel;
import com.google.gson.annotations.SerializedName;

public class LPResRoomDocUpdateModel extends LPResRoomModel {
    @SerializedName("doc_id")
    public String docId;

    public boolean visible;

    @SerializedName("extra")
    public LPDocExtraModel docUpdateExtraModel;
}
