/* Stand-in for the maker's live-class SDK: LPRTCUserAction. */
package com.baijiayun.livecore.wrapper.model;

public class LPRTCUserAction {}
