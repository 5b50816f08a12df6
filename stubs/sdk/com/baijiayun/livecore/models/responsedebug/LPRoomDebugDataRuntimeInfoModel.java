/* Stand-in for the maker's live-class SDK: LPRoomDebugDataRuntimeInfoModel. */
package com.baijiayun.livecore.models.responsedebug;

public class LPRoomDebugDataRuntimeInfoModel {}
