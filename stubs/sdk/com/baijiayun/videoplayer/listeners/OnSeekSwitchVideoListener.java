/*
 * Stand-in for the maker's player SDK: told when a seek moves playback into another video of a merged playback.
 */
package com.baijiayun.videoplayer.listeners;

public interface OnSeekSwitchVideoListener {
    void onSeekSwitchVideo(int index, int position);
}
