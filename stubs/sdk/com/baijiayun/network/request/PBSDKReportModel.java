/* Stand-in for the maker's live-class SDK: what the playback SDK reports of itself. */
package com.baijiayun.network.request;

import com.google.gson.annotations.SerializedName;

public class PBSDKReportModel {
    @SerializedName("sdk_name")
    public String sdkName;
    @SerializedName("sdk_version")
    public String sdkVersion;
    @SerializedName("app_version")
    public String appVersion;
    @SerializedName("app_build_version")
    public String appBuildVersion;
    @SerializedName("partner_id")
    public String partnerId;
    @SerializedName("video_id")
    public String videoId;
    @SerializedName("room_id")
    public String roomId;
    @SerializedName("session_id")
    public String sessionId;
    @SerializedName("clip_version")
    public String clipVersion;
    @SerializedName("room_type")
    public int roomType;
    @SerializedName("device_model")
    public String deviceModel = android.os.Build.MODEL;
    @SerializedName("os_version")
    public String osVersion = android.os.Build.VERSION.RELEASE;
    public PBSDKReportModel(android.content.Context context) {
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            appVersion = "";
        }
    }
}
