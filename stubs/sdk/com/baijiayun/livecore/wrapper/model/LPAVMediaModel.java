/* Stand-in for the maker's live-class SDK: a media stream known to the debug view. */
package com.baijiayun.livecore.wrapper.model;

import com.google.gson.annotations.SerializedName;

public class LPAVMediaModel {
    @SerializedName("stream_id")
    public int streamId;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("audio_on")
    public boolean audioOn;
    @SerializedName("video_on")
    public boolean videoOn;
}
