/* Stand-in for the maker's live-class SDK: LPQuestionSendModel. */
package com.baijiayun.livecore.models;

public class LPQuestionSendModel {}
