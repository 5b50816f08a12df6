/* Stand-in for the maker's live-class SDK: a viewer's answers to a video's quiz. */
package com.baijiayun.network.request;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class VideoQuizAnswerModel {
    @SerializedName("video_id")
    public String videoId;
    @SerializedName("quiz_id")
    public String quizId;
    public String token;
    public List<String> answers = new ArrayList<>();
}
