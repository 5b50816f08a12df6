/* Stand-in for the maker's live-class SDK: a document being uploaded by this client. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.imodels.IUserModel;
import com.google.gson.annotations.SerializedName;

public class LPUploadingDocumentModel {
    public transient IUserModel self;
    @SerializedName("file_path")
    public String filePath;
    @SerializedName("anim_ppt")
    public boolean animPPT;
    public IUserModel getSelf() {
        return self;
    }
    public String getFilePath() {
        return filePath;
    }
    public boolean isAnimPPT() {
        return animPPT;
    }
}
