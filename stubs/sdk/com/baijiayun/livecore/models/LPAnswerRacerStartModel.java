/* Stand-in for the maker's live-class SDK: LPAnswerRacerStartModel. */
package com.baijiayun.livecore.models;

public class LPAnswerRacerStartModel {}
