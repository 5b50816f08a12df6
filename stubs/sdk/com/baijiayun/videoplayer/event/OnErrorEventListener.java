/*
 * Stand-in for the maker's player SDK: told of a media player error, with its details in a Bundle.
 */
package com.baijiayun.videoplayer.event;

import android.os.Bundle;

public interface OnErrorEventListener {
    void onErrorEvent(int errorCode, Bundle extra);
}
