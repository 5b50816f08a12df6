/* Stand-in for the maker's live-class SDK: LPQuestionForbidResModel. */
package com.baijiayun.livecore.models;

public class LPQuestionForbidResModel {}
