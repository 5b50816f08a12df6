/* Stand-in for the maker's live-class SDK: a study report. */
package com.baijiayun.livecore.models.studyreport;

import com.google.gson.annotations.SerializedName;

public class LPStudyReportInfo {
    @SerializedName("report_no")
    public String reportNo;
    public String url;
    @SerializedName("whiteboard_url")
    public String whiteboardUrl;
}
