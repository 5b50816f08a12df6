/* Stand-in for the maker's live-class SDK: LPBroadcastWhiteListUtil. */
package com.baijiayun.livecore.utils;

public class LPBroadcastWhiteListUtil {}
