/*
 * Stand-in for the maker's player SDK: one subtitle track of a video.
 */
package com.baijiayun.videoplayer.bean;

import com.google.gson.annotations.SerializedName;

public class SubtitleItem {
    public String name;
    public String url;
    @SerializedName("is_default")
    public boolean isDefault;
}
