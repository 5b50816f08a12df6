/* Stand-in for the maker's live-class SDK: LPRecorderListener. */
package com.baijiayun.livecore.wrapper.listener;

public class LPRecorderListener {}
