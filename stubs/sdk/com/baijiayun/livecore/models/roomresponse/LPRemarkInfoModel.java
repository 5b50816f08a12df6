/* Stand-in for the maker's live-class SDK: LPRemarkInfoModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPRemarkInfoModel {}
