/* Stand-in for the maker's live-class SDK: an answer sheet as the teacher publishes it. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LPAnswerModel extends LPResRoomModel {
    public String id;
    public List<LPAnswerSheetOptionModel> options;
    public long duration;
    @SerializedName("time_start")
    public long timeStart;
    public boolean judgement;
    public String description;
    public void setType(boolean judgement) {
        this.judgement = judgement;
    }
    public boolean isJudgement() {
        return judgement;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public String getDescription() {
        return description;
    }
}
