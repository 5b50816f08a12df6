/* Stand-in for the maker's live-class SDK: LPMainScreenNoticeModelList. */
package com.baijiayun.livecore.models.broadcast;

public class LPMainScreenNoticeModelList {}
