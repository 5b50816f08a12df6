/* Stand-in for the maker's live-class SDK: LPChatMessageParser. */
package com.baijiayun.livecore.utils;

public class LPChatMessageParser {}
