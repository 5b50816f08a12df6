/*
 * Stand-in for the maker's player SDK: the usage report to the maker's report service. That service
 * is not emulated, so a report is only logged with its address.
 */
package com.baijiayun.videoplayer;

import com.baijiayun.network.request.PBSDKReportModel;
import com.baijiayun.playback.util.PBJsonUtils;
import com.baijiayun.videoplayer.log.BJLog;

public class SdkReporter {
    private static final SdkReporter INSTANCE = new SdkReporter();

    public static SdkReporter getInstance() {
        return INSTANCE;
    }

    public void sendReport(String url, PBSDKReportModel report) {
        BJLog.d("SdkReporter", "not sent (report service not emulated) " + url + " " + PBJsonUtils.gson.toJson(report));
    }

    public void report(String url, PBSDKReportModel report) {
        sendReport(url, report);
    }
}
