/* Stand-in for the maker's live-class SDK: where a quiz's results can be downloaded. */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

public class LPQuizUrlModel {
    @SerializedName("download_url")
    public String downloadUrl;
}
