/* Stand-in for the maker's live-class SDK: LPAnswerModel. */
package com.baijiayun.livecore.models;

public class LPAnswerModel {}
