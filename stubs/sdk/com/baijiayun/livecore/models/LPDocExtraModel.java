/* Stand-in for the maker's live-class SDK: a document's scroll, zoom and page state. */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

public class LPDocExtraModel {
    @SerializedName("doc_id")
    public String docId;
    @SerializedName("scroll_top")
    public String scrollTop;
    @SerializedName("scroll_left")
    public String scrollLeft;
    @SerializedName("fit_way")
    public int fitWay;
    public float scale;
    public int page;
    public int step;
}
