/* Stand-in for the maker's live-class SDK: a file of the cloud drive. */
package com.baijiayun.livecore.models.file.cloudfile;

import com.baijiayun.livecore.models.courseware.LPMediaCoursewareModel;
import com.google.gson.annotations.SerializedName;

public class LPCloudFileModel {
    public String fid;
    public String name;
    public String fext;
    public long size;
    @SerializedName("video_info")
    public LPMediaCoursewareModel.LPCoursewareVideoInfo videoInfo;
}
