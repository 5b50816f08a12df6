/* Stand-in for the maker's live-class SDK: LPMediaCoursewareModel. */
package com.baijiayun.livecore.models.courseware;

public class LPMediaCoursewareModel {}
