/* Stand-in for the maker's live-class SDK: a player listener that also hears of cloud videos played over RTMP. */
package com.baijiayun.livecore.wrapper.listener;

public interface LPRTMPPlayerListener extends LPPlayerListener {
    void onPlayComplete(String userId);

    void onBufferingUpdate(String userId, int percent);
}
