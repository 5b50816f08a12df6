/* Stand-in for the maker's live-class SDK: LPHomeworkAllCursorModel. */
package com.baijiayun.livecore.models.file.homework;

public class LPHomeworkAllCursorModel {}
