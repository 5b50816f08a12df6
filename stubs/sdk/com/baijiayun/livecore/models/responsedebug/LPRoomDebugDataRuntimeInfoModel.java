/* Stand-in for the maker's live-class SDK: the client's runtime state for a debug request. */
package com.baijiayun.livecore.models.responsedebug;

import com.google.gson.annotations.SerializedName;

public class LPRoomDebugDataRuntimeInfoModel extends LPRoomDebugDataModel {
    @SerializedName("runtime_info")
    public LPRuntimeInfoModel runtimeInfo;
}
