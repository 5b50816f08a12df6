/*
 * Stand-in for the maker's playback SDK: one room of a merged playback.
 */
package com.baijiayun.playback.bean.mixplayback;

import com.google.gson.annotations.SerializedName;

public class PBSubInfoModel {
    @SerializedName("room_id")
    public String roomId;
    @SerializedName("session_id")
    public String sessionId;
    public String token;
    @SerializedName("play_url")
    public String playUrl;
}
