/* Stand-in for the maker's live-class SDK: where the client's local log was put. */
package com.baijiayun.livecore.models.responsedebug;

import com.google.gson.annotations.SerializedName;

public class LPDebugLocalLoginfo {
    public String url;
    @SerializedName("file_name")
    public String fileName;
    public long size;
}
