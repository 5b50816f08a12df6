/* Stand-in for the maker's live-class SDK: LPStudyRoomNote. */
package com.baijiayun.livecore.models;

public class LPStudyRoomNote {}
