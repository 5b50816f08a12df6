/* Stand-in for the maker's live-class SDK: LPWebPageInfoModel. */
package com.baijiayun.livecore.models;

public class LPWebPageInfoModel {}
