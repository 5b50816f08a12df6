/* Stand-in for the maker's live-class SDK: where and how to play and publish media. */
package com.baijiayun.livecore.wrapper.model;

import com.baijiayun.livecore.models.LPLoginModel;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;

public class LPMediaServerInfoModel {
    @SerializedName("room_id")
    public long roomId;
    @SerializedName("rtc_type")
    public int rtcType;
    @SerializedName("web_rtcinfo")
    public java.util.Map<String, Object> webRTCInfo = new java.util.HashMap<>();
    @SerializedName("cdn_domains")
    public java.util.TreeMap<Integer, LPLoginModel.LPNetworkCDN> cdnDomains = new java.util.TreeMap<>();
}
