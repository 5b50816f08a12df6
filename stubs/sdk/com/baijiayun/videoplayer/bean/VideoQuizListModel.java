/*
 * Stand-in for the maker's player SDK: the quizzes of a video.
 */
package com.baijiayun.videoplayer.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoQuizListModel {
    public List<VideoQuizModel> list;

    public static class VideoQuizModel {
        @SerializedName("quiz_id")
        public String quizId;
        /** Seconds into the video. */
        public int time;
        @SerializedName("is_popup")
        public boolean isPopup;
    }
}
