/* Stand-in for the maker's live-class SDK: what the user asked to do with a remote RTC stream. */
package com.baijiayun.livecore.wrapper.model;

public enum LPRTCUserAction {
    PLAY_AUDIO, PLAY_VIDEO, PLAY_CLOSE
}
