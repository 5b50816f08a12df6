/* Stand-in for the maker's live-class SDK: a user's restrictions. */
package com.baijiayun.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

public class LPResRoomUserStateModel extends LPResRoomModel {
    @SerializedName("user_state")
    public LPResUserStateDetailModel userState;
    public static class LPResUserStateDetailModel {
        @SerializedName("forbid_send_message")
        public LPResUserStateDetailForbidModel forbidSendMessage;
    }
    public static class LPResUserStateDetailForbidModel {
        public long duration;
    }
}
