/* Stand-in for the maker's live-class SDK: LPRTCDownStreamStatus. */
package com.baijiayun.livecore.wrapper.model;

public class LPRTCDownStreamStatus {}
