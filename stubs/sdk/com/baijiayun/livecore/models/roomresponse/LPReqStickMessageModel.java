/* Stand-in for the maker's live-class SDK: the chat messages stuck to the top of the room. */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LPReqStickMessageModel extends LPResRoomModel {
    public String content;
    @SerializedName("sticky_list")
    public List<IMessageModel> stickyList;
    @SerializedName("is_sticky")
    public boolean isSticky;
    public LPReqStickMessageModel(String messageType, String content, List<IMessageModel> stickyList, boolean isSticky) {
        this.messageType = messageType;
        this.content = content;
        this.stickyList = stickyList;
        this.isSticky = isSticky;
    }
}
