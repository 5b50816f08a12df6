/* Stand-in for the maker's live-class SDK: told of each debug signal the room server receives. */
package com.baijiayun.livecore.listener;

public interface IDebugSignallingListener {
    void onDebugSignalling(String messageType);
}
