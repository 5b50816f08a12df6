/* Stand-in for the maker's live-class SDK: whether chat is forbidden, and for whom. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;
import com.google.gson.annotations.SerializedName;

public class LPRoomForbidChatResult {
    @SerializedName("is_forbid")
    public boolean isForbid;
    public LPConstants.LPForbidChatType type;
}
