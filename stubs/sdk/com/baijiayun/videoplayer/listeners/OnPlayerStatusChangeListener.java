/*
 * Stand-in for the maker's player SDK: told of each change of the player's state.
 */
package com.baijiayun.videoplayer.listeners;

public interface OnPlayerStatusChangeListener {
    void onStatusChange(com.baijiayun.videoplayer.player.PlayerStatus status);
}
