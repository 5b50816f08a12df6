/* Stand-in for the maker's live-class SDK: a reward (gift) a student sends. */
package com.baijiayun.livecore.models.livereward;

import com.google.gson.annotations.SerializedName;

public class LPRewardModel {
    @SerializedName("reward_name")
    public String rewardName;
    public double money;
    public int type;
    @SerializedName("custom_img")
    public String customImg;
    @SerializedName("special_effects")
    public int specialEffects;
    @SerializedName("is_float")
    public boolean isFloat;
    public String token;
    @SerializedName("gift_url")
    public String giftUrl;
}
