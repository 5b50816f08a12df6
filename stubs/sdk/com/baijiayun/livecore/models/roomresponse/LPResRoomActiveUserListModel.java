/* Stand-in for the maker's live-class SDK: the users on stage. */
package com.baijiayun.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class LPResRoomActiveUserListModel extends LPResRoomModel {
    @SerializedName("presenter_id")
    public String presenterId;
    public List<LPResRoomActiveUserModel> user_list = new ArrayList<>();
}
