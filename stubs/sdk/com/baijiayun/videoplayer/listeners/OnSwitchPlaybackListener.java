/*
 * Stand-in for the maker's player SDK: told when a merged playback moves to another room.
 */
package com.baijiayun.videoplayer.listeners;

public interface OnSwitchPlaybackListener {
    void onSwitchPlaybackReady();

    void onSwitchPlaybackSuccess();
}
