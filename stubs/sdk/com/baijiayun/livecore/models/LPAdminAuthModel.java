/* Stand-in for the maker's live-class SDK: what an assistant may do in the room. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

public class LPAdminAuthModel extends LPResRoomModel {
    @SerializedName("is_cache")
    public boolean isCache;
    public boolean notice = true;
    @SerializedName("class_start_end")
    public boolean classStartEnd = true;
    @SerializedName("cloud_record")
    public boolean cloudRecord = true;
    @SerializedName("forbid_and_kick")
    public boolean forbidAndKick = true;
    @SerializedName("document_upload")
    public boolean documentUpload = true;
    @SerializedName("document_control")
    public boolean documentControl = true;
    public boolean painter = true;
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LPAdminAuthModel)) return false;
        LPAdminAuthModel m = (LPAdminAuthModel) o;
        return notice == m.notice && classStartEnd == m.classStartEnd && cloudRecord == m.cloudRecord && forbidAndKick == m.forbidAndKick
                && documentUpload == m.documentUpload && documentControl == m.documentControl && painter == m.painter;
    }
    @Override
    public int hashCode() {
        return (notice ? 1 : 0) | (classStartEnd ? 2 : 0) | (cloudRecord ? 4 : 0) | (forbidAndKick ? 8 : 0) | (documentUpload ? 16 : 0) | (documentControl ? 32 : 0) | (painter ? 64 : 0);
    }
}
