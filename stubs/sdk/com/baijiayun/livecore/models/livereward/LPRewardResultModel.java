/* Stand-in for the maker's live-class SDK: the result of sending a reward. */
package com.baijiayun.livecore.models.livereward;

import com.google.gson.annotations.SerializedName;

public class LPRewardResultModel {
    public boolean success;
    @SerializedName("order_id")
    public String orderId;
    public double balance;
}
