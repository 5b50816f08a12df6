/* Stand-in for the maker's live-class SDK: a cloud video played over RTMP. */
package com.baijiayun.livecore.wrapper.model;

import com.google.gson.annotations.SerializedName;

public class LPRtmpStreamModel {
    public String url;
    public int status;
    public float rate = 1f;
    @SerializedName("current_time")
    public long currentTime;
    public LPRtmpStreamModel(String url) {
        this.url = url;
    }
}
