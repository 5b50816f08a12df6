/* Stand-in for the maker's live-class SDK: LPBJTimerModel. */
package com.baijiayun.livecore.models;

public class LPBJTimerModel {}
