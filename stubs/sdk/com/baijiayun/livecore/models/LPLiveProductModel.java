/* Stand-in for the maker's live-class SDK: LPLiveProductModel. */
package com.baijiayun.livecore.models;

public class LPLiveProductModel {}
