/* Stand-in for the maker's live-class SDK: LPRoomForbidChatResult. */
package com.baijiayun.livecore.models;

public class LPRoomForbidChatResult {}
