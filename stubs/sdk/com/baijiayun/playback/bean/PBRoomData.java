/*
 * Stand-in for the maker's playback SDK: what the video service gives for a playback room: its
 * video, its signal files and the room's settings; and, for a merged playback, where the room lies
 * in the whole.
 */
package com.baijiayun.playback.bean;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class PBRoomData extends VideoItem {
    public Signal signal = new Signal();
    @SerializedName("package_signal")
    public PackageSignal packageSignal;
    public String version;
    public long duration;
    @SerializedName("template_name")
    public PBConstants.TemplateType templateName;
    @SerializedName("is_video_main")
    public int isVideoMain;
    @SerializedName("record_type")
    public int recordType;
    @SerializedName("small_course_record_type")
    public int smallCourseRecordType;
    @SerializedName("live_1v1_blackboard_pages")
    public int live1v1BlackboardPages;
    @SerializedName("whiteboard_url")
    public String whiteboardUrl;
    @SerializedName("audio_url")
    public String audioUrl;
    @SerializedName("ppt_files")
    public HashMap<String, String> pptFiles = new HashMap<>();
    @SerializedName("user_video")
    public Map<String, UserVideo> userVideoMap = new HashMap<>();

    public transient DownloadModel videoDownloadModel;
    public transient boolean isSignalLoadSuccess;
    public transient long mixedId;
    public transient long mixedDuration;
    public transient long mixedStartTime;
    public transient long mixedEndTime;

    /** A file of the room: where it is served and, once fetched, where it lies. */
    public static class FileUrl {
        public String url;
        public transient String localFile;
    }

    public static class Signal {
        public FileUrl all;
        public FileUrl expression;
        public transient FileUrl expressionDir;
    }

    public static class PackageSignal {
        @SerializedName("package_url")
        public String packageUrl;
    }

    /** A user's own camera recording in the room. */
    public static class UserVideo {
        @SerializedName("user_number")
        public String userNumber;
        public String url;
    }
}
