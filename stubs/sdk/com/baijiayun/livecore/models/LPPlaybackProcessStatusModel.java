/* Stand-in for the maker's live-class SDK: LPPlaybackProcessStatusModel. */
package com.baijiayun.livecore.models;

public class LPPlaybackProcessStatusModel {}
