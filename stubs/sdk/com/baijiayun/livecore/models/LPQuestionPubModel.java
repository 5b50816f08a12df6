/* Stand-in for the maker's live-class SDK: LPQuestionPubModel. */
package com.baijiayun.livecore.models;

public class LPQuestionPubModel {}
