/*
 * Builds stream names, RTMP URLs on port 1935 under the mgclient app, and RTP URLs, and reads a
 * stream id back out of a URL.
 */
package com.baijiayun.livecore;

import android.text.TextUtils;

public class StreamUrlUtils {
    public static final int RTMP_PORT = 1935;
    public static final String APP_NAME = "mgclient";
    
    /**
     * Zero-pads the stream id to three digits and appends a constant 1, so prefix "live", server
     * "a" and id 7 give "live-a0071".
     */
    public static String formatStreamName(String streamPrefix, String serverId, int streamId) {
        final int appendPortNum = 1;
        return String.format("%s-%s%03d%d", streamPrefix, serverId, streamId, appendPortNum);
    }

    public static String buildRtmpPushUrl(String host, String streamName) {
        return String.format("rtmp://%s:%d/%s/%s", host, RTMP_PORT, APP_NAME, streamName);
    }

    /**
     * Produces exactly the same string as buildRtmpPushUrl.
     */
    public static String buildRtmpPullUrl(String host, String streamName) {
        return String.format("rtmp://%s:%d/%s/%s", host, RTMP_PORT, APP_NAME, streamName);
    }

    public static String buildRtpUrl(String host, int port) {
        return String.format("rtp://%s:%d", host, port);
    }

    /**
     * Takes the text after the first "push", or else after the first "pull", up to the first '-',
     * so "xpushab-1" gives "ab". With neither marker it skips the first four characters. If '-' is
     * missing or lies before that point, substring throws and "" is returned.
     */
    public static String extractStreamId(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        try {
            int startIndex = 0;
            if (url.contains("pull")) {
                startIndex = url.indexOf("pull");
            }
            if (url.contains("push")) {
                startIndex = url.indexOf("push");
            }
            return url.substring(startIndex + 4, url.indexOf("-"));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
