/* Stand-in for the maker's live-class SDK: LPStudyRoomTutorModel. */
package com.baijiayun.livecore.models;

public class LPStudyRoomTutorModel {}
