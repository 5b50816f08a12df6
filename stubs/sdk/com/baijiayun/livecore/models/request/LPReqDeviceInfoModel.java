/* Stand-in for the maker's live-class SDK: the form fields of appapi/detection/saveDeviceInfo. */
package com.baijiayun.livecore.models.request;

import com.google.gson.annotations.SerializedName;
import java.util.Map;

public class LPReqDeviceInfoModel {
    @SerializedName("room_id")
    public String roomId;
    public String token;
    @SerializedName("user_number")
    public String userNumber;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("user_role")
    public String userRole;
    @SerializedName("device_info")
    public String deviceInfo;
    public LPReqDeviceInfoModel(String roomId, String token, String userNumber, String userName, String userRole, java.util.Map<String, String> deviceInfo) {
        this.roomId = roomId;
        this.token = token;
        this.userNumber = userNumber;
        this.userName = userName;
        this.userRole = userRole;
        this.deviceInfo = deviceInfo == null ? null : new com.google.gson.Gson().toJson(deviceInfo);
    }
}
