/* Stand-in for the maker's live-class SDK: LPMainScreenNoticeModel. */
package com.baijiayun.livecore.models.broadcast;

public class LPMainScreenNoticeModel {}
