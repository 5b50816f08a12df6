/* Stand-in for the maker's live-class SDK: a red-packet rain. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

public class LPRedPacketModel extends LPResRoomModel {
    public String id;
    public float sensitivity = 1f;
    public long duration;
    @SerializedName("begin_time")
    public long beginTime;
}
