/*
 * Stand-in for the maker's player SDK: told when the player starts and stops buffering.
 */
package com.baijiayun.videoplayer.listeners;

public interface OnBufferingListener {
    void onBufferingStart();

    void onBufferingEnd();
}
