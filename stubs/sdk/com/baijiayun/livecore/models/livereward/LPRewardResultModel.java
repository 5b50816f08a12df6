/* Stand-in for the maker's live-class SDK: the result of sending a reward: the order code and whether the reward settings changed meanwhile. */
package com.baijiayun.livecore.models.livereward;

import com.google.gson.annotations.SerializedName;

public class LPRewardResultModel {
    public String code;
    @SerializedName("is_config_change")
    public boolean isConfigChange;
    public LPRewardResultModel(String code, boolean isConfigChange) {
        this.code = code;
        this.isConfigChange = isConfigChange;
    }
}
