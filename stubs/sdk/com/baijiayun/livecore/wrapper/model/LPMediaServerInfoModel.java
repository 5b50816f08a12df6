/* Stand-in for the maker's live-class SDK: LPMediaServerInfoModel. */
package com.baijiayun.livecore.wrapper.model;

public class LPMediaServerInfoModel {}
