/* Stand-in for the maker's live-class SDK: LPStudyRoomQuestionModel. */
package com.baijiayun.livecore.models;

public class LPStudyRoomQuestionModel {}
