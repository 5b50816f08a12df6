/* Stand-in for the maker's live-class SDK: LPResMessagePullModel. */
package com.baijiayun.livecore.models.chatresponse;

public class LPResMessagePullModel {}
