/*
 * Stand-in for the maker's player SDK: told of a media player event (prepared, seek, buffering, size, render), with its details in a Bundle.
 */
package com.baijiayun.videoplayer.event;

import android.os.Bundle;

public interface OnPlayerEventListener {
    void onPlayerEvent(int eventCode, Bundle bundle);
}
