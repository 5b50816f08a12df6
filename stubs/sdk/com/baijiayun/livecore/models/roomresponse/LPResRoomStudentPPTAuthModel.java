/* Stand-in for the maker's live-class SDK: whether students may turn PPT pages. */
package com.baijiayun.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

public class LPResRoomStudentPPTAuthModel extends LPResRoomModel {
    @SerializedName("lp_res_room_auth_model")
    public LPResRoomAuthModel lpResRoomAuthModel;
}
