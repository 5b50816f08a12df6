/* Stand-in for the maker's live-class SDK: LPRoomDebugDataLinkInfoModel. */
package com.baijiayun.livecore.models.responsedebug;

public class LPRoomDebugDataLinkInfoModel {}
