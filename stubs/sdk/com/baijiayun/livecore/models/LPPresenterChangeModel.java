/* Stand-in for the maker's live-class SDK: LPPresenterChangeModel. */
package com.baijiayun.livecore.models;

public class LPPresenterChangeModel {}
