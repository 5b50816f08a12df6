/* Stand-in for the maker's live-class SDK: LPDebugLogInfoModel. */
package com.baijiayun.livecore.models.responsedebug;

public class LPDebugLogInfoModel {}
