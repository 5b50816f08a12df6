/* Stand-in for the maker's live-class SDK: LPMessageModel. */
package com.baijiayun.livecore.models;

public class LPMessageModel {}
