/* Stand-in for the maker's live-class SDK: progress of the experience (emotion) report. */
package com.baijiayun.livecore.models.roomresponse;

public class LPExpReportProgressModel {
    public int status;
    public String url;
}
