/* Stand-in for the maker's live-class SDK: the envelope of the live server's replies, {errNo, message, data}. */
package com.baijiayun.network.model;

import com.google.gson.annotations.SerializedName;

public class LPShortResult<T> {
    @SerializedName(value = "errNo", alternate = {"code", "err_no"})
    public int errNo;
    @SerializedName(value = "message", alternate = {"msg"})
    public String message;
    @SerializedName("data")
    public T data;
}
