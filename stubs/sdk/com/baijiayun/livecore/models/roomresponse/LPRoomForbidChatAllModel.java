/* Stand-in for the maker's live-class SDK: chat forbidden for everyone (duration) and for the super group (super_duration). */
package com.baijiayun.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

public class LPRoomForbidChatAllModel extends LPResRoomModel {
    public long duration;
    @SerializedName("super_duration")
    public long superDuration;
    public int group;
}
