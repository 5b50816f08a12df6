/* Stand-in for the maker's live-class SDK: what a recharge needs to go to payment. */
package com.baijiayun.livecore.models.livereward;

import com.google.gson.annotations.SerializedName;

public class LPRechargeParamsModel {
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("pay_url")
    public String payUrl;
    @SerializedName("pay_params")
    public String payParams;
}
