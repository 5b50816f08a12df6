/* Stand-in for the maker's live-class SDK: the result of a roll call. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class LPRoomRollCallResultModel extends LPResRoomModel {
    @SerializedName("has_history")
    public boolean hasHistory;
    @SerializedName("ack_list")
    public List<LPUserModel> ackList = new ArrayList<>();
    @SerializedName("nack_list")
    public List<LPUserModel> nackList = new ArrayList<>();
}
