/* Stand-in for the maker's live-class SDK: a cloud video played in the room. */
package com.baijiayun.livecore.models.broadcast;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class LPPlayCloudVideoModel extends LPResRoomModel {
    @SerializedName("from_id")
    public String fromId;
    @SerializedName("is_from_broadcast_cache")
    public boolean isFromBroadcastCache;
    @SerializedName("playback_rate")
    public float playbackRate = 1f;
    public String fid;
    @SerializedName("url_list")
    public List<String> urlList = new ArrayList<>();
    public int status;
    @SerializedName("current_time")
    public long currentTime;
    public String getUrl() {
        return urlList == null || urlList.isEmpty() ? "" : urlList.get(0);
    }
}
