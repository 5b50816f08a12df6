/* Stand-in for the maker's live-class SDK: LPQuestionPullReqModel. */
package com.baijiayun.livecore.models;

public class LPQuestionPullReqModel {}
