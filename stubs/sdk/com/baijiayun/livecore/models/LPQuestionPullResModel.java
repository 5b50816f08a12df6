/* Stand-in for the maker's live-class SDK: LPQuestionPullResModel. */
package com.baijiayun.livecore.models;

public class LPQuestionPullResModel {}
