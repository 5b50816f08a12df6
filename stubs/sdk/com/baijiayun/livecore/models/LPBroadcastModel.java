/* Stand-in for the maker's live-class SDK: LPBroadcastModel. */
package com.baijiayun.livecore.models;

public class LPBroadcastModel {}
