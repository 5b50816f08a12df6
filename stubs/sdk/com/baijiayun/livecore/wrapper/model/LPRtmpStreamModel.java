/* Stand-in for the maker's live-class SDK: a cloud video played over RTMP: its URL, play state, speed and position (seconds). */
package com.baijiayun.livecore.wrapper.model;

import com.baijiayun.livecore.models.broadcast.LPPlayCloudVideoModel;
import com.google.gson.annotations.SerializedName;

public class LPRtmpStreamModel {
    public String url;
    public int status;
    public float rate = 1f;
    @SerializedName("current_time")
    public int currentTime;
    public LPRtmpStreamModel(LPPlayCloudVideoModel model) {
        this.url = model.getUrl();
        this.status = model.status;
        this.rate = model.playbackRate;
        this.currentTime = (int) model.currentTime;
    }
}
