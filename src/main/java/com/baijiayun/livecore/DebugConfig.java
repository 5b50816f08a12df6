/*
 * Plain holder of debug settings: debugType starts at TYPE_DEBUG_START, and the public fields
 * carry the link type, the two enable flags, a server address and port, and an access token.
 */
package com.baijiayun.livecore;

import com.baijiayun.livecore.context.LPConstants;

/**
 * 前端debug模式的配置文件
 */
public class DebugConfig {
    /**
     * 配置调试的枚举类型
     */
    public enum DebugType {
        /**
         * TYPE_DEBUG_START and TYPE_DEBUG_AV_END sit at the two ends of the switch types listed
         * between them.
         */
        TYPE_DEBUG_START,
        TYPE_DEBUG_LINK_SWITCH,    // 切换连麦通道
        TYPE_DEBUG_AV_SWITCH,    // 切换音视频通道
        TYPE_DEBUG_SWITCH_UPLINK, // 切换上行通道
        TYPE_DEBUG_SWITCH_DOWNLINK, // 切换下行通道
        TYPE_DEBUG_SWITCH_UPLINK_WEBRTC, // 切换上行WEBRTC通道
        TYPE_DEBUG_SWITCH_DOWNLINK_WEBRTC, // 切换下行WEBRTC通道
        TYPE_DEBUG_AV_END
    }

    /**
     * 当前debug配置类型
     */
    public DebugType debugType = DebugType.TYPE_DEBUG_START;

    public LPConstants.LPLinkType linkType;
    public boolean linkEnabled;
    public boolean avEnabled;

    public String serverAddress;
    public int serverPort;

    public String accessToken;
}
