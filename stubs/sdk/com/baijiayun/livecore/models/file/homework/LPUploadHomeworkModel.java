/* Stand-in for the maker's live-class SDK: the reply to a homework upload. */
package com.baijiayun.livecore.models.file.homework;

import com.baijiayun.livecore.context.LPConstants;
import com.google.gson.annotations.SerializedName;

public class LPUploadHomeworkModel {
    @SerializedName("homework_id")
    public String homeworkId;
    @SerializedName("file_id")
    public String fileId;
    public String name;
    public String fext;
    public long size;
    @SerializedName("user_model")
    public LPHomeworkUserModel userModel;
    public String getHomeworkId() {
        return homeworkId;
    }
    public String getFileId() {
        return fileId;
    }
    public String getName() {
        return name;
    }
    public String getFExt() {
        return fext;
    }
    public long getSize() {
        return size;
    }
    public LPHomeworkUserModel getUserModel() {
        return userModel;
    }
    public static class LPHomeworkUserModel {
        @SerializedName("user_name")
        public String userName;
        @SerializedName("user_number")
        public String userNumber;
        @SerializedName("user_role")
        public LPConstants.LPUserType userType;
    }
}
