/* Stand-in for the maker's live-class SDK: the award counts of every user. */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;
import java.util.HashMap;

public class LPAwardAllRecord {
    @SerializedName("record_award")
    public java.util.HashMap<String, LPAwardUserInfo> recordAward;
}
