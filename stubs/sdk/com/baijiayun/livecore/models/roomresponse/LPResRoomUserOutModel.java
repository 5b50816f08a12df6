/* Stand-in for the maker's live-class SDK: a user leaving the room (signal_send_by: who made them leave). */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPUserModel;
import com.google.gson.annotations.SerializedName;

public class LPResRoomUserOutModel extends LPResRoomModel {
    @SerializedName("class_id")
    public String classId;
    @SerializedName("signal_send_by")
    public LPUserModel signalSendBy;
    public String getSenderUserId() {
        return signalSendBy != null && signalSendBy.userId != null ? signalSendBy.userId : userId;
    }
}
