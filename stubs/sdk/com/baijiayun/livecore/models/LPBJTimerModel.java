/* Stand-in for the maker's live-class SDK: the toolbox timer. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

public class LPBJTimerModel extends LPResRoomModel {
    @SerializedName("is_cache")
    public boolean isCache;
    public String action;
    public long current;
    public long total;
    public String type;
    @SerializedName("start_timer")
    public long startTimer;
}
