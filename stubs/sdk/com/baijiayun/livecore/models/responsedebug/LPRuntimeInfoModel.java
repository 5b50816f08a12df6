/* Stand-in for the maker's live-class SDK: LPRuntimeInfoModel. */
package com.baijiayun.livecore.models.responsedebug;

public class LPRuntimeInfoModel {}
