/* Stand-in for the maker's live-class SDK: LPQuizListModel. */
package com.baijiayun.livecore.models;

public class LPQuizListModel {}
