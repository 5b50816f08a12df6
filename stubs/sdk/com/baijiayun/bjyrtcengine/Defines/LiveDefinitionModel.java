/*
 * Stand-in for the maker's RTC engine SDK: the live definitions of a room (one encoder profile per
 * definition), read from the room's JSON with Gson.
 */
package com.baijiayun.bjyrtcengine.Defines;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class LiveDefinitionModel {
    public WebRTCExtParams.AVParams low;
    public WebRTCExtParams.AVParams high;
    @SerializedName("superHD")
    public WebRTCExtParams.AVParams superHigh;
    @SerializedName("720p")
    public WebRTCExtParams.AVParams p720;
    @SerializedName("1080p")
    public WebRTCExtParams.AVParams p1080;

    /** Every definition slot in rising order; slots the JSON lacks are null. */
    public List<WebRTCExtParams.AVParams> getAllDefinitions() {
        return Arrays.asList(low, high, superHigh, p720, p1080);
    }
}
