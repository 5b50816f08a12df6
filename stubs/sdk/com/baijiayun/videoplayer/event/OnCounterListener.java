/*
 * Stand-in for the maker's player SDK: called on every tick of the player's counter timer.
 */
package com.baijiayun.videoplayer.event;

public interface OnCounterListener {
    void onCounterUpdated();
}
