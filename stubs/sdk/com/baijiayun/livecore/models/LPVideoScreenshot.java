/* Stand-in for the maker's live-class SDK: a screenshot of a video. */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

public class LPVideoScreenshot {
    @SerializedName("user_id")
    public String userId;
    public String path;
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public void setPath(String path) {
        this.path = path;
    }
    public String getUserId() {
        return userId;
    }
    public String getPath() {
        return path;
    }
}
