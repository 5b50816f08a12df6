/* Stand-in for the maker's live-class SDK: a cloud video played in the room; url_list maps a format ("mp4"…) to its URL. */
package com.baijiayun.livecore.models.broadcast;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;

public class LPPlayCloudVideoModel extends LPResRoomModel {
    @SerializedName("from_id")
    public String fromId;
    @SerializedName("is_from_broadcast_cache")
    public boolean isFromBroadcastCache;
    @SerializedName("playback_rate")
    public float playbackRate = 1f;
    public String fid;
    @SerializedName("url_list")
    public java.util.HashMap<String, String> urlList = new java.util.HashMap<>();
    public int status;
    @SerializedName("current_time")
    public long currentTime;
    public String getUrl() {
        if (urlList == null || urlList.isEmpty()) return "";
        return urlList.containsKey("mp4") ? urlList.get("mp4") : urlList.values().iterator().next();
    }
}
