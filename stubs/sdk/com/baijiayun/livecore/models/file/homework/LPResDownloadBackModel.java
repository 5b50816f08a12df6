/* Stand-in for the maker's live-class SDK: where to download a homework. */
package com.baijiayun.livecore.models.file.homework;

import com.google.gson.annotations.SerializedName;

public class LPResDownloadBackModel {
    @SerializedName("download_url")
    public String downloadUrl;
    public String getDownloadUrl() {
        return downloadUrl;
    }
}
