/*
 * Stand-in for the maker's playback SDK: what the SDK context hands room events to (the playback room).
 */
package com.baijiayun.playback.context;

public interface OnLiveRoomListener {
}
