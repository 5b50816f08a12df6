/* Stand-in for the maker's live-class SDK: LPTurntableModel. */
package com.baijiayun.livecore.models;

public class LPTurntableModel {}
