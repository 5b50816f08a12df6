/* Stand-in for the maker's live-class SDK: LPRTMPPlayerListener. */
package com.baijiayun.livecore.wrapper.listener;

public class LPRTMPPlayerListener {}
