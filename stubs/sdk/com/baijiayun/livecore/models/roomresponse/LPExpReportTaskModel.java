/* Stand-in for the maker's live-class SDK: LPExpReportTaskModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPExpReportTaskModel {}
