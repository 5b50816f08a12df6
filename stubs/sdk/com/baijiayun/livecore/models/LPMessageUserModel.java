/* Stand-in for the maker's live-class SDK: LPMessageUserModel. */
package com.baijiayun.livecore.models;

public class LPMessageUserModel {}
