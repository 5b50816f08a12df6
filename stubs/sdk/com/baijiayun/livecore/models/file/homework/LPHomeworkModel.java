/* Stand-in for the maker's live-class SDK: a homework document and who handed it in. */
package com.baijiayun.livecore.models.file.homework;

import com.google.gson.annotations.SerializedName;

public class LPHomeworkModel {
    @SerializedName("homework_id")
    public String homeworkId;
    public String name;
    public String fext;
    public long size;
    public String url;
    @SerializedName("user_model")
    public LPUploadHomeworkModel.LPHomeworkUserModel userModel;
    public String getHomeworkId() {
        return homeworkId;
    }
    public LPUploadHomeworkModel.LPHomeworkUserModel getUserModel() {
        return userModel;
    }
}
