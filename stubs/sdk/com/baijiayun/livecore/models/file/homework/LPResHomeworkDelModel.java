/* Stand-in for the maker's live-class SDK: LPResHomeworkDelModel. */
package com.baijiayun.livecore.models.file.homework;

public class LPResHomeworkDelModel {}
