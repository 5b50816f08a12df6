/* Stand-in for the maker's live-class SDK: LPUploadHomeworkUserModel. */
package com.baijiayun.livecore.models;

public class LPUploadHomeworkUserModel {}
