/* Stand-in for the maker's live-class SDK: a page of the cloud drive. */
package com.baijiayun.livecore.models.file.cloudfile;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class LPResCloudFileAllModel {
    public List<LPCloudFileModel> list = new ArrayList<>();
    @SerializedName("has_more")
    public boolean hasMore;
}
