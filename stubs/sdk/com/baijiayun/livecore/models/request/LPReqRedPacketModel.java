/* Stand-in for the maker's live-class SDK: the form fields of web/red_package/create. */
package com.baijiayun.livecore.models.request;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class LPReqRedPacketModel {
    @SerializedName("room_id")
    public long roomId;
    @SerializedName("min_value")
    public int minValue;
    @SerializedName("max_value")
    public int maxValue;
    @SerializedName("partner_id")
    public String partnerId;
    public int count;
    public String token;
    public String user;
    public LPReqRedPacketModel(long roomId, int minValue, int maxValue, String partnerId, int count, String token, JsonObject user) {
        this.roomId = roomId;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.partnerId = partnerId;
        this.count = count;
        this.token = token;
        this.user = user == null ? null : user.toString();
    }
}
