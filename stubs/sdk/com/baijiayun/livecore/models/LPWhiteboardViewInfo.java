/* Stand-in for the maker's live-class SDK: the size and offset of a whiteboard view and the state of the shape being drawn on it. */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

public class LPWhiteboardViewInfo {
    @SerializedName("view_width")
    public int viewWidth;
    @SerializedName("view_height")
    public int viewHeight;
    @SerializedName("offset_width")
    public int offsetWidth;
    @SerializedName("offset_height")
    public int offsetHeight;
    @SerializedName("dash_type")
    public int dashType;
    @SerializedName("has_append")
    public boolean hasAppend;
    @SerializedName("is_end")
    public boolean isEnd;
}
