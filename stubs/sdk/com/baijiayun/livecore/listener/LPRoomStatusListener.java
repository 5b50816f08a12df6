/* Stand-in for the maker's live-class SDK: told when the room's connection is lost and when it is back. */
package com.baijiayun.livecore.listener;

public interface LPRoomStatusListener {
    void onRoomDisconnected();

    void onRoomReconnected();
}
