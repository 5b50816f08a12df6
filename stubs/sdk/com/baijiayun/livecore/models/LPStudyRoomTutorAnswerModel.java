/* Stand-in for the maker's live-class SDK: LPStudyRoomTutorAnswerModel. */
package com.baijiayun.livecore.models;

public class LPStudyRoomTutorAnswerModel {}
