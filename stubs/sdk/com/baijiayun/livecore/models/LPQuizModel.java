/* Stand-in for the maker's live-class SDK: LPQuizModel. */
package com.baijiayun.livecore.models;

public class LPQuizModel {}
