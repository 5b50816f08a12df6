/* Stand-in for the maker's live-class SDK: whether students see each other's video (and whether only audio is pulled). */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

public class LPDisableOtherStuVideoModel extends LPResRoomModel {
    @SerializedName("is_cache")
    public boolean isCache;
    public boolean disable;
    public LPDisableOtherStuVideoModel(boolean isCache, boolean disable) {
        this.isCache = isCache;
        this.disable = disable;
    }
}
