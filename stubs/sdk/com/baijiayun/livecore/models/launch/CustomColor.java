/* Stand-in for the maker's live-class SDK: the room's theme colours. */
package com.baijiayun.livecore.models.launch;

import com.google.gson.annotations.SerializedName;

public class CustomColor {
    @SerializedName("main_color")
    public String mainColor;
    @SerializedName("background_color")
    public String backgroundColor;
    @SerializedName("blackboard_color")
    public String blackboardColor;
}
