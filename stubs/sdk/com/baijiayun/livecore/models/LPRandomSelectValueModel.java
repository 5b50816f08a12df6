/* Stand-in for the maker's live-class SDK: LPRandomSelectValueModel. */
package com.baijiayun.livecore.models;

public class LPRandomSelectValueModel {}
