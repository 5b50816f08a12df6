/* Stand-in for the maker's live-class SDK: LPSDKReportModel. */
package com.baijiayun.livecore.models.request;

public class LPSDKReportModel {}
