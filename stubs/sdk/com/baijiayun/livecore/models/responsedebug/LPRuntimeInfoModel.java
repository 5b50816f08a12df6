/* Stand-in for the maker's live-class SDK: the client's state for a debug request. */
package com.baijiayun.livecore.models.responsedebug;

import com.baijiayun.livecore.models.LPIpAddress;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LPRuntimeInfoModel {
    @SerializedName("chat_server")
    public List<LPIpAddress> chatServer;
    @SerializedName("room_server")
    public List<LPIpAddress> roomServer;
    @SerializedName("master_server")
    public String masterServer;
    @SerializedName("user_agent")
    public String userAgent;
    @SerializedName("user_ip")
    public String userIp;
    public long timestamp;
    @SerializedName("app_version_info")
    public String appVersionInfo;
    @SerializedName("core_sdk_version_info")
    public String coreSdkVersionInfo;
    public int volume;
    @SerializedName("video_definition")
    public int videoDefinition;
    @SerializedName("local_dns")
    public String localDns;
    @SerializedName("public_ip")
    public String publicIp;
    @SerializedName("partner_id")
    public String partnerId;
}
