/* Stand-in for the maker's live-class SDK: RobRedPacketModel. */
package com.baijiayun.livecore.models;

public class RobRedPacketModel {}
