/* Stand-in for the maker's live-class SDK: LPReqDeviceInfoModel. */
package com.baijiayun.livecore.models.request;

public class LPReqDeviceInfoModel {}
