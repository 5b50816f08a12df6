/* Stand-in for the maker's live-class SDK: LPExpReportProgressModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPExpReportProgressModel {}
