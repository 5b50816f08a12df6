/* Stand-in for the maker's live-class SDK: LPWarmingUpVideoModel. */
package com.baijiayun.livecore.models;

public class LPWarmingUpVideoModel {}
