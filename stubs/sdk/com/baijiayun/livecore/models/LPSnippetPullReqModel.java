/* Stand-in for the maker's live-class SDK: a request for a page of snippet participants. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

public class LPSnippetPullReqModel extends LPResRoomModel {
    public String id;
    public int count;
    public String cursor;
    @SerializedName("actived_user")
    public String[] activedUser;

    public LPSnippetPullReqModel(String id) {
        this.id = id;
    }
}
