/* Stand-in for the maker's live-class SDK: a command lottery (say the command to take part). */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

public class LPCommandLotteryModel extends LPResRoomModel {
    public String command;
    public long duration;
    @SerializedName("begin_time")
    public long beginTime;
}
