/* Stand-in for the maker's live-class SDK: a server address: url for WebSocket servers, ipAddr and port for media servers. */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

public class LPIpAddress extends LPDataModel {
    public String url;
    @SerializedName("ip_addr")
    public String ipAddr;
    public int port;
}
