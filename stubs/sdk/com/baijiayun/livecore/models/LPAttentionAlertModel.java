/* Stand-in for the maker's live-class SDK: LPAttentionAlertModel. */
package com.baijiayun.livecore.models;

public class LPAttentionAlertModel {}
