/* Stand-in for the maker's live-class SDK: LPRTCStreamModel. */
package com.baijiayun.livecore.wrapper.model;

public class LPRTCStreamModel {}
