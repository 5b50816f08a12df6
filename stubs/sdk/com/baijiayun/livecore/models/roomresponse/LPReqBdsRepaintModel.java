/* Stand-in for the maker's live-class SDK: a request to repaint the board from a recording. */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPUserModel;
import com.google.gson.annotations.SerializedName;

public class LPReqBdsRepaintModel extends LPResRoomModel {
    @SerializedName("file_path")
    public String filePath;
    @SerializedName("media_type")
    public int mediaType;
    public float duration;
    public LPUserModel user;
    public LPReqBdsRepaintModel(String filePath, int mediaType, float duration, LPUserModel user) {
        this.filePath = filePath;
        this.mediaType = mediaType;
        this.duration = duration;
        this.user = user;
    }
}
