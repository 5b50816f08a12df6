/* Stand-in for the maker's live-class SDK: the form fields of appapi/doc/cloudFileListV2. */
package com.baijiayun.livecore.models.request;

import com.google.gson.annotations.SerializedName;

public class LPReqCloudFileAllModel {
    @SerializedName("room_id")
    public String roomId;
    public String token;
    public String keyword;
    public int page = 1;
    @SerializedName("page_size")
    public int pageSize = 20;
}
