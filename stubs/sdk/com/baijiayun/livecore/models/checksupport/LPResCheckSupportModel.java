/* Stand-in for the maker's live-class SDK: which features the room server supports. */
package com.baijiayun.livecore.models.checksupport;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;

public class LPResCheckSupportModel extends LPResRoomModel {
    @SerializedName("support_status")
    public java.util.Map<String, Object> supportStatus = new java.util.HashMap<>();
    public java.util.Map<String, Object> getSupportStatus() {
        return supportStatus;
    }
}
