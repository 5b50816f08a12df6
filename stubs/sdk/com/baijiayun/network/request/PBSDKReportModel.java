/* Stand-in for the maker's live-class SDK: PBSDKReportModel. */
package com.baijiayun.network.request;

public class PBSDKReportModel {}
