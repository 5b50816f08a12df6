/* Stand-in for the maker's live-class SDK: LPStudyReportModel. */
package com.baijiayun.livecore.models;

public class LPStudyReportModel {}
