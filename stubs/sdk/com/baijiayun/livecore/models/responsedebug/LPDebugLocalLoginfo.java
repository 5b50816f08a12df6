/* Stand-in for the maker's live-class SDK: the client's local log lines by time. */
package com.baijiayun.livecore.models.responsedebug;

import com.google.gson.annotations.SerializedName;

public class LPDebugLocalLoginfo {
    @SerializedName("time_and_info")
    public java.util.TreeMap<String, String> timeAndInfo;
}
