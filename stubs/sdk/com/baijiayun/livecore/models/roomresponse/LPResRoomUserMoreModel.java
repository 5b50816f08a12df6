/* Stand-in for the maker's live-class SDK: a further page of online users. */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPUserModel;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class LPResRoomUserMoreModel extends LPResRoomModel {
    @SerializedName("user_list")
    public List<LPUserModel> userList = new ArrayList<>();
}
