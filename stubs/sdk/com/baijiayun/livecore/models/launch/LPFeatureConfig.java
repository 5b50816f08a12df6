/* Stand-in for the maker's live-class SDK: feature switches of the room from the enter reply. */
package com.baijiayun.livecore.models.launch;

import com.google.gson.annotations.SerializedName;

public class LPFeatureConfig {
    @SerializedName("enable_share_screen")
    public boolean enableShareScreen;
    @SerializedName("enable_chat")
    public boolean enableChat = true;
    @SerializedName("enable_speak_apply")
    public boolean enableSpeakApply = true;
}
