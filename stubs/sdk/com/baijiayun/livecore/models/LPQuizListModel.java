/* Stand-in for the maker's live-class SDK: the quizzes of a room. */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class LPQuizListModel {
    @SerializedName("quiz_model_list")
    public List<LPQuizModel> quizModelList = new ArrayList<>();
}
