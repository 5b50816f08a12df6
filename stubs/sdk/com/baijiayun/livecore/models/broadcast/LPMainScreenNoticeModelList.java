/* Stand-in for the maker's live-class SDK: the notices on the main screen. */
package com.baijiayun.livecore.models.broadcast;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class LPMainScreenNoticeModelList extends LPResRoomModel {
    @SerializedName("notice_model_list")
    public List<LPMainScreenNoticeModel> noticeModelList = new ArrayList<>();
}
