/* Stand-in for the maker's live-class SDK: who uploads a homework. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;
import com.google.gson.annotations.SerializedName;

public class LPUploadHomeworkUserModel {
    @SerializedName("user_number")
    public String userNumber;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("user_type")
    public LPConstants.LPUserType userType;
    public LPUploadHomeworkUserModel(String userNumber, String userName, LPConstants.LPUserType userType) {
        this.userNumber = userNumber;
        this.userName = userName;
        this.userType = userType;
    }
    public String getUserNumber() {
        return userNumber;
    }
    public String getUserName() {
        return userName;
    }
    public LPConstants.LPUserType getUserType() {
        return userType;
    }
}
