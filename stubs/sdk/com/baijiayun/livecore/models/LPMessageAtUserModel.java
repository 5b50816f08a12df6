/* Stand-in for the maker's live-class SDK: a user @-mentioned in a message. */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

public class LPMessageAtUserModel {
    @SerializedName("user_id")
    public String userId;
    public String number;
    public String name;
    @Override
    public boolean equals(Object o) {
        return o instanceof LPMessageAtUserModel && java.util.Objects.equals(number, ((LPMessageAtUserModel) o).number);
    }
    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(number);
    }
}
