/* Stand-in for the maker's live-class SDK: LPPKStatusModel. */
package com.baijiayun.livecore.models;

public class LPPKStatusModel {}
