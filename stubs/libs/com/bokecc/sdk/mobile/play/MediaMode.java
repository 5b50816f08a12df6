/*
 * Stand-in for the CC (bokecc) video SDK, which can't be had here: video or audio-only playback.
 */
package com.bokecc.sdk.mobile.play;

public enum MediaMode {
    VIDEO, AUDIO
}
