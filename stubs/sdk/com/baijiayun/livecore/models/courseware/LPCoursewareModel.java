/* Stand-in for the maker's live-class SDK: a courseware of the room: a document or a media file. */
package com.baijiayun.livecore.models.courseware;

import com.google.gson.annotations.SerializedName;

public class LPCoursewareModel {
    public String id;
    public String name;
    @SerializedName("courseware_type")
    public LPCoursewareType coursewareType;
    public enum LPCoursewareType {
        DOC, MEDIA
    }
}
