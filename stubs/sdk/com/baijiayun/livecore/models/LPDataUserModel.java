/* Stand-in for the maker's live-class SDK: LPDataUserModel. */
package com.baijiayun.livecore.models;

public class LPDataUserModel {}
