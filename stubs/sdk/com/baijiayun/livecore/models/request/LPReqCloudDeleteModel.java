/* Stand-in for the maker's live-class SDK: LPReqCloudDeleteModel. */
package com.baijiayun.livecore.models.request;

public class LPReqCloudDeleteModel {}
