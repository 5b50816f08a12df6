/* Stand-in for the maker's live-class SDK: LPQuestionPullListItem. */
package com.baijiayun.livecore.models;

public class LPQuestionPullListItem {}
