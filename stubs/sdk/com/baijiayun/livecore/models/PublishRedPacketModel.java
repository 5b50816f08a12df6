/* Stand-in for the maker's live-class SDK: a red-packet rain created. */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

public class PublishRedPacketModel {
    public int id;
    @SerializedName("begin_time")
    public long beginTime;
    public int duration;
}
