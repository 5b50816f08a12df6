/* Stand-in for the maker's live-class SDK: the room notice. */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPMessageModel;
import com.baijiayun.livecore.models.imodels.IAnnouncementModel;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LPResRoomNoticeModel extends LPResRoomModel implements IAnnouncementModel {
    public String content;
    public String link;
    public int group;
    @SerializedName("is_sticky")
    public boolean isSticky;
    @SerializedName("sticky_list")
    public List<LPMessageModel> stickyList;
    @Override
    public String getContent() {
        return content;
    }
    @Override
    public String getLink() {
        return link;
    }
}
