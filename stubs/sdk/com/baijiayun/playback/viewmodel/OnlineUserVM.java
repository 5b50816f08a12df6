/*
 * Stand-in for the maker's playback SDK: a view model of a playback room, released with the room.
 */
package com.baijiayun.playback.viewmodel;

public interface OnlineUserVM {
    void destroy();
}
