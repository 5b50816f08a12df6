/* Stand-in for the maker's live-class SDK: LPVoteUserModel. */
package com.baijiayun.livecore.models;

public class LPVoteUserModel {}
