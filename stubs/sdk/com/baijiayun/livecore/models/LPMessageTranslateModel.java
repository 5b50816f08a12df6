/* Stand-in for the maker's live-class SDK: a translated chat message. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

public class LPMessageTranslateModel extends LPResRoomModel {
    @SerializedName("message_id")
    public String messageId;
    @SerializedName("from_language")
    public String fromLanguage;
    @SerializedName("to_language")
    public String toLanguage;
    public String result;
}
