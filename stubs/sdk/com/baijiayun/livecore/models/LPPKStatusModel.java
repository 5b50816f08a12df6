/* Stand-in for the maker's live-class SDK: a PK vote. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class LPPKStatusModel extends LPResRoomModel {
    public LPConstants.LPPKStatus status;
    @SerializedName("user_list")
    public List<LPVoteUserModel> userList = new ArrayList<>();
}
