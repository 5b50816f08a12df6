/* Stand-in for the maker's live-class SDK: LPResHomeworkAddModel. */
package com.baijiayun.livecore.models.file.homework;

public class LPResHomeworkAddModel {}
