/*
 * Stand-in for the maker's player SDK: the player for a merged playback of several rooms, the same
 * facade that can be reset between the rooms' videos.
 */
package com.baijiayun.videoplayer;

import android.content.Context;

public class BJYVideoPlayerMixedImpl extends BJYVideoPlayerImpl {

    BJYVideoPlayerMixedImpl(Context context) {
        super(context);
    }

    /** Stops the current video and forgets its position, before the next room's video is set up. */
    public void resetForSwitch() {
        if (player != null) {
            player.stop();
        }
        seekOffset = 0;
        resetSeekState();
    }
}
