/* Stand-in for the maker's live-class SDK: LPRedPacketModel. */
package com.baijiayun.livecore.models;

public class LPRedPacketModel {}
