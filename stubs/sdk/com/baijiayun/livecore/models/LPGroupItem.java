/* Stand-in for the maker's live-class SDK: LPGroupItem. */
package com.baijiayun.livecore.models;

public class LPGroupItem {}
