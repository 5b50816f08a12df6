/* Stand-in for the maker's live-class SDK: LPRtmpStreamModel. */
package com.baijiayun.livecore.wrapper.model;

public class LPRtmpStreamModel {}
