/* Stand-in for the maker's live-class SDK: LPDivideGroupModel. */
package com.baijiayun.livecore.models;

public class LPDivideGroupModel {}
