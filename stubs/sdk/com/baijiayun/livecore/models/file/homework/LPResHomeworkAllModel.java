/* Stand-in for the maker's live-class SDK: LPResHomeworkAllModel. */
package com.baijiayun.livecore.models.file.homework;

public class LPResHomeworkAllModel {}
