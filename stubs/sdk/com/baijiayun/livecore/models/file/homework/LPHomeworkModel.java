/* Stand-in for the maker's live-class SDK: LPHomeworkModel. */
package com.baijiayun.livecore.models.file.homework;

public class LPHomeworkModel {}
