/* Stand-in for the maker's live-class SDK: LPDocExtraModel. */
package com.baijiayun.livecore.models;

public class LPDocExtraModel {}
