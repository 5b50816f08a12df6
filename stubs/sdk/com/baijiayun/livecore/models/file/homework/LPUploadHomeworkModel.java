/* Stand-in for the maker's live-class SDK: LPUploadHomeworkModel. */
package com.baijiayun.livecore.models.file.homework;

public class LPUploadHomeworkModel {}
