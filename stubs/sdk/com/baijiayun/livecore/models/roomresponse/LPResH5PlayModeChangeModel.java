/* Stand-in for the maker's live-class SDK: LPResH5PlayModeChangeModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResH5PlayModeChangeModel {}
