/* Stand-in for the maker's live-class SDK: the data of a debug answer. */
package com.baijiayun.livecore.models.responsedebug;

import com.google.gson.annotations.SerializedName;

public class LPRoomDebugDataModel {
    @SerializedName("command_type")
    public String commandType;
}
