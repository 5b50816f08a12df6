/* Stand-in for the maker's live-class SDK: the warm-up videos played before class. */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class LPWarmingUpVideoModel {
    public List<LPWarmingUpVideoItem> list = new ArrayList<>();
    public int index;
    @SerializedName("is_playing")
    public boolean isPlaying;
    @SerializedName("is_loop")
    public boolean isLoop;
    public static class LPWarmingUpVideoItem {
        public String url;
        public String name;
    }
}
