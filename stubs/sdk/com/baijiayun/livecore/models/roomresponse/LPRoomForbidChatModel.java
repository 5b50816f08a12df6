/* Stand-in for the maker's live-class SDK: LPRoomForbidChatModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPRoomForbidChatModel {}
