/* Stand-in for the maker's live-class SDK: the state of a remote RTC stream and the play actions waiting for it. */
package com.baijiayun.livecore.wrapper.model;

import com.google.gson.annotations.SerializedName;

public class LPRTCStreamModel {
    public LPRTCDownStreamStatus status = LPRTCDownStreamStatus.UNPUBLISHED;
    @SerializedName("action_queue")
    public java.util.LinkedList<LPRTCUserAction> actionQueue = new java.util.LinkedList<>();
    @SerializedName("mute_audio")
    public boolean muteAudio;
    @SerializedName("mute_video")
    public boolean muteVideo;
    @SerializedName("is_audio_playing")
    public boolean isAudioPlaying;
    @SerializedName("is_video_playing")
    public boolean isVideoPlaying;
    @SerializedName("publisher_audio_available")
    public boolean publisherAudioAvailable;
    @SerializedName("publisher_video_available")
    public boolean publisherVideoAvailable;
}
