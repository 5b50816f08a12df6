/* Stand-in for the maker's live-class SDK: LPAllowUploadHomeworkModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPAllowUploadHomeworkModel {}
