/* Stand-in for the maker's live-class SDK: where the next page of homework starts. */
package com.baijiayun.livecore.models.file.homework;

import com.baijiayun.livecore.context.LPConstants;
import com.google.gson.annotations.SerializedName;

public class LPHomeworkAllCursorModel {
    @SerializedName("homework_id")
    public String homeworkId;
    @SerializedName("user_type")
    public LPConstants.LPUserType userType;
    public LPHomeworkAllCursorModel(String homeworkId, LPConstants.LPUserType userType) {
        this.homeworkId = homeworkId;
        this.userType = userType;
    }
}
