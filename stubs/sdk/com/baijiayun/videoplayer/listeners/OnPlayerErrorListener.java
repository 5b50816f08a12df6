/*
 * Stand-in for the maker's player SDK: told of a playback error.
 */
package com.baijiayun.videoplayer.listeners;

public interface OnPlayerErrorListener {
    void onError(com.baijiayun.videoplayer.player.error.PlayerError error);
}
