/* Stand-in for the maker's live-class SDK: LPStudyReportInfo. */
package com.baijiayun.livecore.models.studyreport;

public class LPStudyReportInfo {}
