/* Stand-in for the maker's live-class SDK: a student's answer to an answer sheet. */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPAnswerSheetOptionModel;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LPReRoomAnswerSendModel extends LPResRoomModel {
    @SerializedName("command_type")
    public String commandType;
    @SerializedName("to_user_id")
    public String toUserId;
    public List<LPAnswerSheetOptionModel> answers;
    @SerializedName("time_used")
    public long timeUsed;
}
