/* Stand-in for the maker's live-class SDK: LPRoomDebugDataModel. */
package com.baijiayun.livecore.models.responsedebug;

public class LPRoomDebugDataModel {}
