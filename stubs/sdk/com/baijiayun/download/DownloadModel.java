/*
 * Stand-in for the maker's download SDK: what is stored of one downloaded (or downloading) file: a
 * video, or the signal file of a playback room.
 */
package com.baijiayun.download;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.constant.TaskStatus;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.videoplayer.bean.PartnerConfig;

public class DownloadModel {
    public long videoId;
    public String videoName;
    public String videoToken;
    public long roomId;
    public long sessionId;
    public int version;
    public VideoDefinition definition;
    public String targetFolder;
    public String targetName;
    public long totalLength;
    public long downloadLength;
    public TaskStatus status = TaskStatus.New;
    public String extraInfo;
    public PartnerConfig partnerConfig;
    public PBConstants.TemplateType templateName;
    public int isVideoMain = 1;
    public int recordType;
    public int smallCourseRecordType;
    public int live1v1BlackboardPages;
    public String whiteboardUrl;

    public String getPath() {
        return targetFolder == null || targetName == null ? null : new java.io.File(targetFolder, targetName).getPath();
    }

    @Override
    public String toString() {
        return "DownloadModel{videoId=" + videoId + ", roomId=" + roomId + ", sessionId=" + sessionId + ", name=" + videoName
                + ", definition=" + definition + ", file=" + getPath() + ", " + downloadLength + "/" + totalLength + ", " + status + "}";
    }
}
