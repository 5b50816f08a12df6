/* Stand-in for the maker's live-class SDK: the class timer broadcast. */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

public class LPTimerModel extends LPDataUserModel {
    public String key;
    public ValueBean value;
    public static class ValueBean {
        @SerializedName("start_time")
        public long startTime;
        public long duration;
        @SerializedName("is_count_down")
        public boolean isCountDown;
    }
}
