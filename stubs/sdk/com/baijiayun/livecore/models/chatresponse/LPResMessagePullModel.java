/* Stand-in for the maker's live-class SDK: the latest chat messages. */
package com.baijiayun.livecore.models.chatresponse;

import com.baijiayun.livecore.models.LPMessageModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class LPResMessagePullModel extends LPResRoomModel {
    @SerializedName("message_list")
    public List<LPMessageModel> messageList = new ArrayList<>();
}
