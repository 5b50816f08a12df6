/* Stand-in for the maker's live-class SDK: LPQuestionPubTriggerModel. */
package com.baijiayun.livecore.models;

public class LPQuestionPubTriggerModel {}
