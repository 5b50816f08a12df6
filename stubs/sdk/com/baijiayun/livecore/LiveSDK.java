/* Stand-in for the maker's live-class SDK: the SDK-wide settings the room code reads. */
package com.baijiayun.livecore;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.livecore.context.LPConstants;

public class LiveSDK {
    public static String customEnvironmentPrefix = "";
    public static String customEnvironmentSuffix = "";
    public static String customAPIPrefix = "";
    public static boolean AUTO_PLAY_SHARING_SCREEN_AND_MEDIA = true;
    public static boolean IS_TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE = false;
    public static BJYRtcCommon.VideoRotation localVideoRotation = BJYRtcCommon.VideoRotation.ROTATION_NULL;
    public static BJYRtcCommon.VideoRotation remoteVideoRotation = BJYRtcCommon.VideoRotation.ROTATION_NULL;
    private static LPConstants.LPDeployType deployType = LPConstants.LPDeployType.Product;

    public static LPConstants.LPDeployType getDeployType() {
        return deployType;
    }

    public static void setDeployType(LPConstants.LPDeployType type) {
        deployType = type;
    }
}
