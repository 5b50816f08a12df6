/* Stand-in for the maker's live-class SDK: LPReRoomStudentAuthModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPReRoomStudentAuthModel {}
