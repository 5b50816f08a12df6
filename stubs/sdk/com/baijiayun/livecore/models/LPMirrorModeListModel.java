/* Stand-in for the maker's live-class SDK: who has mirrored video. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LPMirrorModeListModel extends LPResRoomModel {
    @SerializedName("horizon_user_list")
    public List<String> horizonUserList;
    @SerializedName("vertical_user_list")
    public List<String> verticalUserList;
}
