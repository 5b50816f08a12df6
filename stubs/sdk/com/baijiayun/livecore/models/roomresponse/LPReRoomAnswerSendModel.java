/* Stand-in for the maker's live-class SDK: LPReRoomAnswerSendModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPReRoomAnswerSendModel {}
