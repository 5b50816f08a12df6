/* Stand-in for the maker's live-class SDK: LPAnswerRecordModel. */
package com.baijiayun.livecore.models;

public class LPAnswerRecordModel {}
