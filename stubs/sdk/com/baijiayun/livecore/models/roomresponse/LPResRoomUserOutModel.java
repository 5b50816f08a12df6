/* Stand-in for the maker's live-class SDK: a user leaving the room (signal_send_by: who made them leave). */
package com.baijiayun.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

public class LPResRoomUserOutModel extends LPResRoomModel {
    @SerializedName("class_id")
    public String classId;
    @SerializedName("signal_send_by")
    public SignalSendBy signalSendBy;
    public String getSenderUserId() {
        return signalSendBy != null && signalSendBy.id != null ? signalSendBy.id : userId;
    }
    public static class SignalSendBy {
        public String id;
        public String number;
        public String name;
        public int type;
        @SerializedName("end_type")
        public int endType;
    }
}
