/* Stand-in for the maker's live-class SDK: LPReqHomeworkAllModel. */
package com.baijiayun.livecore.models.file.homework;

public class LPReqHomeworkAllModel {}
