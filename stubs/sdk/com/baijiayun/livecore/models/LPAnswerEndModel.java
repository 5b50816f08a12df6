/* Stand-in for the maker's live-class SDK: LPAnswerEndModel. */
package com.baijiayun.livecore.models;

public class LPAnswerEndModel {}
