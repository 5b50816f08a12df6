/* Stand-in for the maker's live-class SDK: a media courseware (video) of the room. */
package com.baijiayun.livecore.models.courseware;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class LPMediaCoursewareModel {
    public String name;
    @SerializedName("video_info")
    public LPCoursewareVideoInfo videoInfo;
    public static class LPCoursewareVideoInfo {
        public String fid;
        public long duration;
        public List<LPCoursewareUrl> urls = new ArrayList<>();
    }
    public static class LPCoursewareUrl {
        public String url;
        public String definition;
    }
}
