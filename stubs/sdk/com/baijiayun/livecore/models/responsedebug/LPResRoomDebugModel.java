/* Stand-in for the maker's live-class SDK: LPResRoomDebugModel. */
package com.baijiayun.livecore.models.responsedebug;

public class LPResRoomDebugModel {}
