/* Stand-in for the maker's live-class SDK: PublishRedPacketModel. */
package com.baijiayun.livecore.models;

public class PublishRedPacketModel {}
