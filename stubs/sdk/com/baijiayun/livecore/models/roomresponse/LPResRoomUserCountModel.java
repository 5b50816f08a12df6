/* Stand-in for the maker's live-class SDK: how many users are online (and per group). */
package com.baijiayun.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;
import java.util.Map;

public class LPResRoomUserCountModel extends LPResRoomModel {
    @SerializedName("user_count")
    public int userCount;
    @SerializedName("accumulative_user_count")
    public int accumulativeUserCount;
    @SerializedName("group_cnt")
    public java.util.Map<Integer, Integer> groupCnt;
}
