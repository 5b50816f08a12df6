/* Stand-in for the maker's live-class SDK: LPDisableOtherStuVideoModel. */
package com.baijiayun.livecore.models;

public class LPDisableOtherStuVideoModel {}
