/* Stand-in for the maker's live-class SDK: a document being uploaded by this client. */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

public class LPUploadingDocumentModel {
    public transient Object self;
    @SerializedName("file_path")
    public String filePath;
    @SerializedName("anim_ppt")
    public boolean animPPT;
    public Object getSelf() {
        return self;
    }
    public String getFilePath() {
        return filePath;
    }
    public boolean isAnimPPT() {
        return animPPT;
    }
}
