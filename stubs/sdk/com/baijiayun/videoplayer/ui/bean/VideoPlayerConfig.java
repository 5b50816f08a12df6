/*
 * Stand-in for the maker's player UI SDK: how the player screens play (background audio, looping,
 * resuming where the video was left).
 */
package com.baijiayun.videoplayer.ui.bean;

import java.io.Serializable;

public class VideoPlayerConfig implements Serializable {
    public boolean supportBackgroundAudio;
    public boolean supportLooping;
    public boolean supportBreakPointPlay;
}
