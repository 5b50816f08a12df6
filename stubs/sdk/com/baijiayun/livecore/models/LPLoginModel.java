/* Stand-in for the maker's live-class SDK: the master server's server_info_res: where the room and chat servers and the CDNs are. */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LPLoginModel extends LPDataModel {
    @SerializedName("user_ip")
    public String userIp;
    @SerializedName("room_server")
    public List<LPIpAddress> roomServer = new ArrayList<>();
    @SerializedName("chat_server")
    public List<LPIpAddress> chatServer = new ArrayList<>();
    @SerializedName("cdn_domains")
    public List<LPNetworkCDN> cdnDomains = new ArrayList<>();

    public static class LPNetworkCDN {
        public String push;
        public String pull;
    }
}
