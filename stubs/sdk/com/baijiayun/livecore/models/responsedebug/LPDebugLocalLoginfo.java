/* Stand-in for the maker's live-class SDK: LPDebugLocalLoginfo. */
package com.baijiayun.livecore.models.responsedebug;

public class LPDebugLocalLoginfo {}
