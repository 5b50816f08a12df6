/* Stand-in for the maker's live-class SDK: a user forbidden to chat for duration seconds. */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IForbidChatModel;
import com.google.gson.annotations.SerializedName;

public class LPRoomForbidChatModel extends LPResRoomModel implements IForbidChatModel {
    public LPUserModel from;
    public LPUserModel to;
    public long duration;
    @SerializedName("class_id")
    public String classId;
    @Override
    public long getDuration() {
        return duration;
    }
    @Override
    public LPUserModel getForbidUser() {
        return to;
    }
}
