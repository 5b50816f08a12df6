/* Stand-in for the maker's live-class SDK: a broadcast room starting or ending. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

public class LPBroadcastModel extends LPResRoomModel {
    public boolean status;
    @SerializedName("room_id")
    public String roomId;
    @SerializedName("original_class_id")
    public String originalClassId;
}
