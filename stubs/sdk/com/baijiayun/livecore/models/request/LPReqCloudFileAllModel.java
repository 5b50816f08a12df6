/* Stand-in for the maker's live-class SDK: LPReqCloudFileAllModel. */
package com.baijiayun.livecore.models.request;

public class LPReqCloudFileAllModel {}
