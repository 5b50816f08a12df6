/* Stand-in for the maker's live-class SDK: a question of the study room and its answer. */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

public class LPStudyRoomQuestionModel {
    public String id;
    public String content;
    public String answer;
    @SerializedName("student_number")
    public String studentNumber;
    @SerializedName("student_name")
    public String studentName;
    public long time;
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
}
