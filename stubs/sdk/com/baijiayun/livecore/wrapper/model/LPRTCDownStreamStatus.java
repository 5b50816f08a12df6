/* Stand-in for the maker's live-class SDK: where a remote RTC stream is between published and played. */
package com.baijiayun.livecore.wrapper.model;

public enum LPRTCDownStreamStatus {
    UNPUBLISHED, PUBLISHED, SUBSCRIBING, SUBSCRIBING_AUDIO, SUBSCRIBED, UNSUBSCRIBING
}
