/* Stand-in for the maker's live-class SDK: one media link. */
package com.baijiayun.livecore.models.responsedebug;

import com.google.gson.annotations.SerializedName;

public class LPLinkInfoModel {
    @SerializedName("is_audio_on")
    public boolean isAudioOn;
    @SerializedName("is_video_on")
    public boolean isVideoOn;
    @SerializedName("up_link_connect_status")
    public String upLinkConnectStatus;
    @SerializedName("stream_id")
    public String streamId;
}
