/* Stand-in for the maker's live-class SDK: LPCheckRecordStatusModel. */
package com.baijiayun.livecore.models;

public class LPCheckRecordStatusModel {}
