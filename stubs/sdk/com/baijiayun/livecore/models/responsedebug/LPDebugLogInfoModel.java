/* Stand-in for the maker's live-class SDK: the client's local log for a debug request. */
package com.baijiayun.livecore.models.responsedebug;

import com.google.gson.annotations.SerializedName;

public class LPDebugLogInfoModel extends LPRoomDebugDataModel {
    @SerializedName("lp_debug_local_loginfo")
    public LPDebugLocalLoginfo lpDebugLocalLoginfo;
}
