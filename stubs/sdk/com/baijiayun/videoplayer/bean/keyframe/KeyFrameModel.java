/*
 * Stand-in for the maker's player SDK: the key frames (marked moments) of a video.
 */
package com.baijiayun.videoplayer.bean.keyframe;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KeyFrameModel {
    public List<KeyFrameInfo> list;

    public static class KeyFrameInfo extends KeyFrameBean {
        public String description;
        @SerializedName("image_url")
        public String imageUrl;
        /** Seconds into the video. */
        @SerializedName("time_offset")
        public int timeOffset;
    }
}
