/* Stand-in for the maker's live-class SDK: one user's award count. */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

public class LPAwardUserInfo {
    @SerializedName("user_name")
    public String userName;
    public int count;
    public LPAwardUserInfo() {
    }
    public LPAwardUserInfo(String userName, int count) {
        this.userName = userName;
        this.count = count;
    }
}
