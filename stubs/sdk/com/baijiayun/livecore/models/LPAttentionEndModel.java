/* Stand-in for the maker's live-class SDK: LPAttentionEndModel. */
package com.baijiayun.livecore.models;

public class LPAttentionEndModel {}
