/* Stand-in for the maker's live-class SDK: what happens to the streams a player plays. */
package com.baijiayun.livecore.wrapper.listener;

public interface LPPlayerListener {
    void onReadyToPlay(String mediaId);

    void onPlayAudioSuccess(String mediaId);

    void onPlayVideoSuccess(String mediaId);

    void onPlayClose(String mediaId);

    void onStreamConnectionChange(String mediaId, boolean connected);
}
