/*
 * Stand-in for the maker's player SDK: a snapshot of the media player's state for a debug panel.
 */
package com.baijiayun.constant;

import android.media.MediaPlayer;

public class MediaPlayerDebugInfo {
    public int videoWidth;
    public int videoHeight;
    public int currentPosition;
    public int duration;
    public boolean playing;

    public MediaPlayerDebugInfo() {
    }

    public MediaPlayerDebugInfo(MediaPlayer player) {
        if (player == null) {
            return;
        }
        try {
            videoWidth = player.getVideoWidth();
            videoHeight = player.getVideoHeight();
            currentPosition = player.getCurrentPosition();
            duration = player.getDuration();
            playing = player.isPlaying();
        } catch (IllegalStateException ignored) {
            // a player that is not prepared has no position or size yet
        }
    }

    @Override
    public String toString() {
        return "MediaPlayerDebugInfo{" + videoWidth + "x" + videoHeight + ", " + currentPosition + "/" + duration + " ms, playing=" + playing + "}";
    }
}
