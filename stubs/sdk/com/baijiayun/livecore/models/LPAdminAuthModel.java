/* Stand-in for the maker's live-class SDK: LPAdminAuthModel. */
package com.baijiayun.livecore.models;

public class LPAdminAuthModel {}
