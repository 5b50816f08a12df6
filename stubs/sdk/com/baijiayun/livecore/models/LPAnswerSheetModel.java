/* Stand-in for the maker's live-class SDK: LPAnswerSheetModel. */
package com.baijiayun.livecore.models;

public class LPAnswerSheetModel {}
