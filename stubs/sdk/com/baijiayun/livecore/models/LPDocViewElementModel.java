/* Stand-in for the maker's live-class SDK: LPDocViewElementModel. */
package com.baijiayun.livecore.models;

public class LPDocViewElementModel {}
