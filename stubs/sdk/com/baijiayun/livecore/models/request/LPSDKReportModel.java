/* Stand-in for the maker's live-class SDK: what the SDK reports of itself once a room is entered. */
package com.baijiayun.livecore.models.request;

import com.google.gson.annotations.SerializedName;

public class LPSDKReportModel {
    @SerializedName("sdk_name")
    public String sdkName;
    @SerializedName("sdk_version")
    public String sdkVersion;
    @SerializedName("partner_id")
    public String partnerId;
    @SerializedName("room_id")
    public String roomId;
    @SerializedName("room_type")
    public int roomType;
    @SerializedName("webrtc_type")
    public int webrtcType;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("user_number")
    public String userNumber;
    @SerializedName("user_role")
    public int userRole;
    @SerializedName("user_group")
    public int userGroup;
    @SerializedName("device_model")
    public String deviceModel = android.os.Build.MODEL;
    @SerializedName("os_version")
    public String osVersion = android.os.Build.VERSION.RELEASE;
    @SerializedName("app_version")
    public String appVersion;
    public LPSDKReportModel(android.content.Context context) {
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            appVersion = "";
        }
    }
}
