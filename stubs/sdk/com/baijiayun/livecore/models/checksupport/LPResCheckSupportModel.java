/* Stand-in for the maker's live-class SDK: LPResCheckSupportModel. */
package com.baijiayun.livecore.models.checksupport;

public class LPResCheckSupportModel {}
