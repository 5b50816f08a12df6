/*
 * Chat login reply whose only added field is an int that Gson fills from the JSON key "code".
 */
package com.baijiayun.livecore.models.chatresponse;

import com.google.gson.annotations.SerializedName;

public class LPResChatLoginModel extends LPResChatModel {
    @SerializedName("code")
    public int code;
}
