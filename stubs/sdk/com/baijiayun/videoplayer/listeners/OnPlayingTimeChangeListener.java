/*
 * Stand-in for the maker's player SDK: told of the playing position and the duration, in seconds.
 */
package com.baijiayun.videoplayer.listeners;

public interface OnPlayingTimeChangeListener {
    void onPlayingTimeChange(int currentTime, int duration);
}
