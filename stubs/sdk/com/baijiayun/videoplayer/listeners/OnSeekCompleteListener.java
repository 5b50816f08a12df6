/*
 * Stand-in for the maker's player SDK: told when a seek ends, with the positions before and after (seconds).
 */
package com.baijiayun.videoplayer.listeners;

public interface OnSeekCompleteListener {
    void onSeekComplete(int fromPosition, int toPosition);
}
