/* Stand-in for the maker's live-class SDK: base of the room server's signals; message_type names the signal. */
package com.baijiayun.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

import com.baijiayun.livecore.models.LPDataModel;

public class LPResRoomModel extends LPDataModel {
    @SerializedName("message_type")
    public String messageType;
}
