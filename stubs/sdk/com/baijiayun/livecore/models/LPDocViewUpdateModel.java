/* Stand-in for the maker's live-class SDK: the document views of the room changed. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class LPDocViewUpdateModel extends LPResRoomModel {
    public String action;
    @SerializedName("is_from_cache")
    public boolean isFromCache;
    public List<LPDocViewElementModel> all = new ArrayList<>();
}
