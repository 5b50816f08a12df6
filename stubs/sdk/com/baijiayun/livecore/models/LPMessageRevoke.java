/* Stand-in for the maker's live-class SDK: a chat message taken back. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

public class LPMessageRevoke extends LPResRoomModel {
    @SerializedName("message_id")
    public String messageId;
    @SerializedName("from_id")
    public String fromId;
    @SerializedName("class_id")
    public String classId;
}
