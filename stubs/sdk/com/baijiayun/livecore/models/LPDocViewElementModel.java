/* Stand-in for the maker's live-class SDK: a document view of the room (small blackboard or web page) and its owner. */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

public class LPDocViewElementModel {
    @SerializedName("doc_id")
    public String docId;
    public String name;
    public int x;
    public int y;
    public int width;
    public int height;
}
