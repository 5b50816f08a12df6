/* Stand-in for the maker's live-class SDK: LPMessageDataModel. */
package com.baijiayun.livecore.models;

public class LPMessageDataModel {}
