/* Stand-in for the maker's live-class SDK: LPDocViewUpdateModel. */
package com.baijiayun.livecore.models;

public class LPDocViewUpdateModel {}
