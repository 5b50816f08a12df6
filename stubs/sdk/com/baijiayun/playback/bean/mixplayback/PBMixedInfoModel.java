/*
 * Stand-in for the maker's playback SDK: a merged playback of several rooms, the main room first.
 */
package com.baijiayun.playback.bean.mixplayback;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PBMixedInfoModel {
    public String id;
    public String title;
    @SerializedName("sub_info")
    public List<PBSubInfoModel> subInfo = new ArrayList<>();
}
