/* Stand-in for the maker's live-class SDK: the client's media links for a debug request. */
package com.baijiayun.livecore.models.responsedebug;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LPRoomDebugDataLinkInfoModel extends LPRoomDebugDataModel {
    @SerializedName("link_info")
    public List<LPLinkInfoModel> linkInfo;
}
