/*
 * Stand-in for the maker's player UI SDK: the playback room screen as its panels see it. A playback
 * room plays in the plain player screen (see PBRoomUI), which has no panels, so no screen implements it.
 */
package com.baijiayun.videoplayer.ui.activity;

public interface PBRoomRouterListener {
}
