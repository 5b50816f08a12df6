/* Stand-in for the maker's live-class SDK: LPKVModel. */
package com.baijiayun.livecore.models;

public class LPKVModel {}
