/* Stand-in for the maker's live-class SDK: all snippets of the room. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LPSnippetPullAllResModel extends LPResRoomModel {
    @SerializedName("snippet_list")
    public List<LPSnippetPullResModel> snippetList;
}
