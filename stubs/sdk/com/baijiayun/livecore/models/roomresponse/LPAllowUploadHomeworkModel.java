/* Stand-in for the maker's live-class SDK: whether students may hand in homework. */
package com.baijiayun.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

public class LPAllowUploadHomeworkModel extends LPResRoomModel {
    @SerializedName("allow_upload")
    public boolean allowUpload;
    public LPAllowUploadHomeworkModel() {
    }
    public LPAllowUploadHomeworkModel(boolean allowUpload) {
        this.allowUpload = allowUpload;
    }
}
