/* Stand-in for the maker's live-class SDK: LPMessageAtUserModel. */
package com.baijiayun.livecore.models;

public class LPMessageAtUserModel {}
