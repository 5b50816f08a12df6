/* Stand-in for the maker's live-class SDK: LPPresenterLossRateModel. */
package com.baijiayun.livecore.models;

public class LPPresenterLossRateModel {}
