/* Stand-in for the maker's live-class SDK: RedPacketTopList. */
package com.baijiayun.livecore.models;

public class RedPacketTopList {}
