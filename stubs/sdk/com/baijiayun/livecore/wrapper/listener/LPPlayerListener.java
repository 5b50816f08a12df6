/* Stand-in for the maker's live-class SDK: LPPlayerListener. */
package com.baijiayun.livecore.wrapper.listener;

public class LPPlayerListener {}
