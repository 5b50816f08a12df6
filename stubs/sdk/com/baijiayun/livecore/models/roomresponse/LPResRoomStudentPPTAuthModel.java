/* Stand-in for the maker's live-class SDK: LPResRoomStudentPPTAuthModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomStudentPPTAuthModel {}
