/*
 * Stand-in for the maker's player UI SDK: the playback room screen as its panels see it. The playback
 * room is not emulated (see PBRoomUI), so no screen implements it.
 */
package com.baijiayun.videoplayer.ui.activity;

public interface PBRoomRouterListener {
}
