/* Stand-in for the maker's live-class SDK: LPPlayerViewUpdateModel. */
package com.baijiayun.livecore.models;

public class LPPlayerViewUpdateModel {}
