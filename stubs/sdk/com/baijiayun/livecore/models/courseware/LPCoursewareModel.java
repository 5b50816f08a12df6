/* Stand-in for the maker's live-class SDK: LPCoursewareModel. */
package com.baijiayun.livecore.models.courseware;

public class LPCoursewareModel {
    public static class LPCoursewareType {
    }
}
