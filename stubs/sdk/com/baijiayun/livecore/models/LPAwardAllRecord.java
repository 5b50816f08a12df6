/* Stand-in for the maker's live-class SDK: LPAwardAllRecord. */
package com.baijiayun.livecore.models;

public class LPAwardAllRecord {}
