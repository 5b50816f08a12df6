/* Stand-in for the maker's live-class SDK: the form fields of appapi/doc/deleteCloudFile. */
package com.baijiayun.livecore.models.request;

import com.google.gson.annotations.SerializedName;

public class LPReqCloudDeleteModel {
    @SerializedName("room_id")
    public String roomId;
    public String token;
    public String fid;
}
