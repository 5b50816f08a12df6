/* Stand-in for the maker's live-class SDK: LPPlayCloudVideoModel. */
package com.baijiayun.livecore.models.broadcast;

public class LPPlayCloudVideoModel {}
