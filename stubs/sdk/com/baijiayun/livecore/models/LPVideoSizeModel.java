/* Stand-in for the maker's live-class SDK: a video's size changed. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

public class LPVideoSizeModel extends LPResRoomModel {
    @SerializedName("session_type")
    public int sessionType;
    public int width;
    public int height;
    public LPVideoSizeModel(String userId, int sessionType, int width, int height) {
        this.userId = userId;
        this.sessionType = sessionType;
        this.width = width;
        this.height = height;
    }
}
