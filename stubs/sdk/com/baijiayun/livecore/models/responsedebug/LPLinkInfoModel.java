/* Stand-in for the maker's live-class SDK: LPLinkInfoModel. */
package com.baijiayun.livecore.models.responsedebug;

public class LPLinkInfoModel {}
