/* Stand-in for the maker's live-class SDK: LPRoomForbidChatAllModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPRoomForbidChatAllModel {}
