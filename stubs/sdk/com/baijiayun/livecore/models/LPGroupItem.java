/* Stand-in for the maker's live-class SDK: a group of the room with its online members. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomGroupInfoModel;
import java.util.ArrayList;
import java.util.List;

public class LPGroupItem {
    public int id;
    public transient List<LPUserModel> userModelList = new ArrayList<>();
    public transient LPResRoomGroupInfoModel.GroupItem groupItemModel;
}
