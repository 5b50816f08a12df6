/*
 * Stand-in for the maker's player SDK: told of the buffered share of the video.
 */
package com.baijiayun.videoplayer.listeners;

public interface OnBufferedUpdateListener {
    void onBufferedPercentageChange(int bufferedPercentage);
}
