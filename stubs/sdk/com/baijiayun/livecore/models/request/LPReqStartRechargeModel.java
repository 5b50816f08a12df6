/* Stand-in for the maker's live-class SDK: the form fields of appapi/reward/charge. */
package com.baijiayun.livecore.models.request;

import com.google.gson.annotations.SerializedName;

public class LPReqStartRechargeModel {
    @SerializedName("user_token")
    public String userToken;
    public double money;
    @SerializedName("pay_type")
    public String payType;
}
