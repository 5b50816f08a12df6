/* Stand-in for the maker's live-class SDK: an answer sheet ended or revoked. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

public class LPAnswerEndModel extends LPResRoomModel {
    @SerializedName("is_revoke")
    public boolean isRevoke;
    public String id;
}
