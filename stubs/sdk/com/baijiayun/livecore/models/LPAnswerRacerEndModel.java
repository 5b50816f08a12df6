/* Stand-in for the maker's live-class SDK: LPAnswerRacerEndModel. */
package com.baijiayun.livecore.models;

public class LPAnswerRacerEndModel {}
