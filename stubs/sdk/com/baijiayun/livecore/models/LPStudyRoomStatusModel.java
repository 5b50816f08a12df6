/* Stand-in for the maker's live-class SDK: LPStudyRoomStatusModel. */
package com.baijiayun.livecore.models;

public class LPStudyRoomStatusModel {}
