/* Stand-in for the maker's live-class SDK: LPAnswerSheetOptionModel. */
package com.baijiayun.livecore.models;

public class LPAnswerSheetOptionModel {}
