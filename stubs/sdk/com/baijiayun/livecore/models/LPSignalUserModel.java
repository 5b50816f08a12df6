/* Stand-in for the maker's live-class SDK: LPSignalUserModel. */
package com.baijiayun.livecore.models;

public class LPSignalUserModel {}
