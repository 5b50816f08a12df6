/* Stand-in for the maker's live-class SDK: LPQuestionPullResItem. */
package com.baijiayun.livecore.models;

public class LPQuestionPullResItem {}
